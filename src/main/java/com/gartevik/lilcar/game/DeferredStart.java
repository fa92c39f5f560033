package com.gartevik.lilcar.game;

/**
 * Holds the stage given at construction and removes its message label when run.
 */
class DeferredStart implements Runnable {

    final GameStage stage;

    DeferredStart(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.messageLabel.a();
    }

}
