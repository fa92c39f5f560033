/*
 * Opens a fixed web address with an Android ACTION_VIEW intent on each click, starting it from the
 * activity reached through the menu screen's game, then runs the base click handling.
 */
package com.gartevik.lilcar.game;

import android.content.Intent;
import android.net.Uri;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FacebookClickListener extends ClickListener {

    final MenuScreen screen;

    FacebookClickListener(MenuScreen menuScreen) {
        screen = menuScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/facebook/studio"));
        screen.game.activity.startActivity(intent);
        super.clicked(event, x, y);
    }

}
