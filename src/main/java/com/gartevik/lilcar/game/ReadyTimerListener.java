/*
 * Callback for restartTimer, which starts at game over; finishing sets restartReady, letting
 * GameStage.b(...) restart the round.
 */
package com.gartevik.lilcar.game;

import com.gartevik.lilcar.timer.Timer;

class ReadyTimerListener implements Timer.TimerCallback
	{
		final GameStage gameStage;
		@Override
		public void onTimerFinished(Timer timer) {
			gameStage.restartReady = true;
		}

		ReadyTimerListener(GameStage gameStage) {
			this.gameStage = gameStage;
		}
	}
