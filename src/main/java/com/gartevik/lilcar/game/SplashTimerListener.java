/*
 * Timer callback that tells the splash screen to begin leaving once its half-second delay ends.
 */
package com.gartevik.lilcar.game;

import com.gartevik.lilcar.timer.Timer;

class SplashTimerListener implements Timer.TimerCallback {

    final SplashScreen screen;

    SplashTimerListener(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    @Override
    public void onTimerFinished(Timer timer) {
        screen.beginLeaving();
    }

}
