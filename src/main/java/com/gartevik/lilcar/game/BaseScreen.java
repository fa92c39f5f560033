/*
 * Base for every screen: holds the shared GameListener and declares render, show, hide and dispose
 * for subclasses to supply.
 */
package com.gartevik.lilcar.game;

import com.gartevik.lilcar.GameListener;

public abstract class BaseScreen {

    public GameListener game;

    public BaseScreen(GameListener game) {
        this.game = game;
    }

    public abstract void render(float delta);

    public abstract void show();

    public abstract void hide();

    public abstract void dispose();

}
