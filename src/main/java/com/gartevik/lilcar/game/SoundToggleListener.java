/*
 * Runs when the menu's sound button toggles: flips the shared soundEnabled flag, starts or stops
 * the menu music to match, and stores the new value under "SOUND".
 */
package com.gartevik.lilcar.game;

import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.Gdx;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.ui.ToggleButton;

class SoundToggleListener implements ToggleButton.ToggleListener {

    final MenuScreen screen;

    SoundToggleListener(MenuScreen menuScreen) {
        screen = menuScreen;
    }

    @Override
    public void onToggle(ToggleButton toggleButton) {

        ScreenScaler.soundEnabled = !ScreenScaler.soundEnabled;

        if (ScreenScaler.soundEnabled) {

            // The music object is created lazily and shared with MenuScreen through
            // game.menuMusic, so both reuse one instance.
            if (screen.game.menuMusic == null) {
                screen.game.menuMusic = Gdx.audio.b(Gdx.files.b("audio/menu.mp3"));
            }

            try {

                screen.game.menuMusic.a();
                screen.game.menuMusic.a(true);

            } catch (Exception ex) {

            }

        } else {

            if (screen.game.menuMusic != null) {

                try {
                    screen.game.menuMusic.b();
                } catch (Exception ex) {
                }
            }
        }

        // Without an activity the new setting lasts only in memory.
        if (screen.game.activity != null) {
            final SharedPreferences pref = screen.game.activity.getSharedPreferences("LILCAR", Context.MODE_PRIVATE);
            pref.edit().putBoolean("SOUND", ScreenScaler.soundEnabled).commit();
        }

    }

}
