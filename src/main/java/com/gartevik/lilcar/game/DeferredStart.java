package com.gartevik.lilcar.game;

/**
 * Holds the stage given at construction and calls its message label's a() when run.
 */
class DeferredStart implements Runnable {

    final GameStage screen;

    DeferredStart(GameStage stage) {
        screen = stage;
    }

    @Override
    public void run() {
        screen.messageLabel.a();
    }

}
