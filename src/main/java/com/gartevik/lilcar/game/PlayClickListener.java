/*
 * Handles a tap on the menu's play button. It records that Play has been pressed, plays a tick
 * when sound is on, logs a click event and switches to a new GameScreen.
 */
package com.gartevik.lilcar.game;

import android.content.Context;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.SoundManager;

class PlayClickListener extends ClickListener {

    final MenuScreen screen;

    PlayClickListener(MenuScreen menuScreen) {
        screen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clearing isFirstTime lets later menu builds call appManager.showMenuInterstitial().
        // Requires a non-null activity.
        screen.game.activity.getSharedPreferences("LILCAR", Context.MODE_PRIVATE).edit().putBoolean("isFirstTime", false).commit();


        // A failing tick sound is ignored so that the screen change still happens.
        if (ScreenScaler.soundEnabled) {

            try {
                SoundManager.getInstance().tickSound.a();
            } catch (Exception ex) {
            }

        }

        screen.game.logEvent("Clicks", "Button", "Menu", 1);
        // A fresh GameScreen is built on each click.
        screen.game.setScreen(new GameScreen(screen.game));
        super.clicked(event, x, y);
    }

}
