/*
 * Runs one round of the game. buildScene, called once from the constructor, loads textures and
 * places the sky, two pairs of ground strips, the worm and the HUD into three groups. a(float)
 * then runs each frame, moving the ground and Flower actors by a speed-derived amount and
 * resolving worm/Flower overlaps, and it ticks the timers. Losing the last life sets gameOver,
 * shows the result panel and starts restartTimer. Its callback sets restartReady, so a later
 * b(...) call runs restart, which resets the shared fields in place without rebuilding the scene;
 * c() releases textures and timers.
 */
package com.gartevik.lilcar.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.dialog.SuccessDialog;
import com.gartevik.lilcar.manager.FontManager;
import com.gartevik.lilcar.manager.MusicManager;
import com.gartevik.lilcar.manager.SoundManager;
import com.gartevik.lilcar.timer.Timer;
import com.gartevik.lilcar.timer.Updatable;
import com.gartevik.lilcar.ui.BeeAnimation;
import com.gartevik.lilcar.ui.CarAnimation;
import com.gartevik.lilcar.ui.FloatingText;
import com.gartevik.lilcar.ui.Flower;
import com.gartevik.lilcar.ui.LivesBar;
import com.gartevik.lilcar.ui.Pickup;

import java.util.ArrayList;
import java.util.ListIterator;

public class GameStage extends com.badlogic.gdx.e.a.i implements com.badlogic.gdx.i
{

	public static GameStage instance;

	private int jumpsUsed;
	private com.badlogic.gdx.graphics.o wormTexture;
	private com.badlogic.gdx.graphics.o powerTexture;
	private CarAnimation powerAnimation;
	private ArrayList<Flower> obstacles;

	/**
	 * Called by PowerUpTimerListener when powerUpTimer finishes; clearing powerActive drops the
	 * 80*scaleHeight boost in a(float) and re-enables type 1 hits.
	 */
	final void resetPowerUp() {
		powerActive = false;
		worldGroup.c(powerAnimation);
	}

	/**
	 * Seconds the worm stays in state 1 before a(float) returns it to state 0 and starts the fall
	 * sequence.
	 */
	public final float jumpDelay = 0.8f;
	/**
	 * Set each frame from groundBackFirst.i() just before that strip is moved.
	 */
	float previousGroundX;
	public ArrayList<Flower> spawnQueue;
	public ArrayList<com.badlogic.gdx.e.a.b.e> extraActors;
	public com.badlogic.gdx.e.a.b.a menuButton;
	private com.badlogic.gdx.e.a.e skyGroup;
	private com.badlogic.gdx.graphics.o groundBackTexture;
	private com.badlogic.gdx.graphics.o groundGameTexture;
	private com.badlogic.gdx.graphics.o natureTexture;
	private com.badlogic.gdx.e.a.b.e skyImage;
	private com.badlogic.gdx.e.a.b.e groundBackFirst;
	private com.badlogic.gdx.e.a.b.e groundGameFirst;
	private com.badlogic.gdx.e.a.b.e groundBackSecond;
	private com.badlogic.gdx.e.a.b.e groundGameSecond;
	private ArrayList<Updatable> timers;
	/**
	 * Clamped to 5..40 at the end of each a(float) frame after hits (-10), bonuses (+5) and
	 * recovery (+3 per second).
	 */
	private float scrollSpeed;
	private boolean powerActive;
	private float gravity;
	private LivesBar lifeBar;
	private com.badlogic.gdx.e.a.e worldGroup;
	private com.badlogic.gdx.e.a.e hudGroup;
	BeeAnimation worm;
	private Timer restartTimer;
	private boolean hurryShown;
	/**
	 * bonusCount and powerUpCount feed the total in showGameOver, where each power-up is worth 50
	 * and each bonus 1.
	 */
	private int bonusCount;
	private int powerUpCount;
	private float verticalSpeed;
	/**
	 * Grows by groundScroll / 20 each frame; showGameOver reports (int)distance / 10 as the
	 * distance part of the score.
	 */
	private float distance;
	private float chaseBaseGap;
	private float chaseRange;
	/**
	 * Always set to -chaseRange, so the chase gap used for readiness starts at chaseRange rather
	 * than 0.
	 */
	private float chaseStart;
	private int score;
	private com.badlogic.gdx.e.a.b.f scoreLabel;
	private SuccessDialog gameOverPanel;
	private float jumpTimer;
	/**
	 * Set by ReadyTimerListener once restartTimer finishes; b(...) restarts a finished round only
	 * while this is true.
	 */
	boolean restartReady;

	/**
	 * GameScreen.instance must already be set, because buildScene takes its textures and drawables
	 * from GameScreen.instance.game. The Flower pool is prepared before buildScene, whose
	 * spawnObstacles call draws from it.
	 */
	public GameStage(float width, float height, boolean stretch)
	{
		super(new com.badlogic.gdx.utils.c.a(com.badlogic.gdx.utils.p.stretch, width, height));
		spawnQueue = new ArrayList<>(1);
		extraActors = new ArrayList<>(1);
		timers = new ArrayList<>();
		// Starts true and is cleared at the end of buildScene, after the scene exists.
		gameOver = true;
		powerActive = false;
		scrollSpeed = 10;
		hurryShown = false;
		obstacles = new ArrayList<>(1);
		restartReady = false;
		instance = this;
		Gdx.d.a(this);
		jumpTimer = 0;
		Flower.initPool();
		buildScene();
	}

	/**
	 * Runs only once; restart later resets the counters, positions and chase values in place. A
	 * field added here that changes during play therefore also needs a reset in restart.
	 */
	private void buildScene()
	{
		jumpsUsed = 0;
		score = 0;
		final com.badlogic.gdx.e.a.c.i restart = new com.badlogic.gdx.e.a.c.i(GameScreen.instance.game.resourceManager.restartButtonDrawable);
		final com.badlogic.gdx.e.a.b.a.a_2 restartstyle = new com.badlogic.gdx.e.a.b.a.a_2(restart, restart, restart);
		final com.badlogic.gdx.e.a.b.a restartButton = new com.badlogic.gdx.e.a.b.a(restartstyle);

		final com.badlogic.gdx.e.a.c.i menu = new com.badlogic.gdx.e.a.c.i(GameScreen.instance.game.resourceManager.menuButtonDrawable);
		final com.badlogic.gdx.e.a.b.a.a_2 menustyle = new com.badlogic.gdx.e.a.b.a.a_2(menu, menu, menu);
		menuButton = new com.badlogic.gdx.e.a.b.a(menustyle);

		final com.badlogic.gdx.e.a.b.f.a labelStyle = new com.badlogic.gdx.e.a.b.f.a(FontManager.getInstance().getFont("aldoapache"), com.badlogic.gdx.graphics.b.c);
		scoreLabel = new com.badlogic.gdx.e.a.b.f("0", labelStyle);
		scoreLabel.j(1.0f * ScreenScaler.scaleHeight);
		messageLabel = new com.badlogic.gdx.e.a.b.f("0", labelStyle);
		messageLabel.j(1.0f * ScreenScaler.scaleHeight);

		restartButton.b(10f * ScreenScaler.scaleHeight);
		restartButton.c(g() - restartButton.l() - (10f * ScreenScaler.scaleWidth));
		restartButton.a(new RestartClickListener(this));
		menuButton.b(f() - menuButton.k() - 10f * ScreenScaler.scaleHeight);
		menuButton.c(g() - menuButton.l() - 10f * ScreenScaler.scaleWidth);
		menuButton.a(new MenuClickListener(this));
		lifeBar = new LivesBar("boboBar");
		scoreLabel.b(f() - menuButton.k() - 13f * ScreenScaler.scaleHeight);
		scoreLabel.c(10f * ScreenScaler.scaleWidth);

		natureTexture = GameScreen.instance.game.resourceManager.getTexture("nature.png");

		// Each region takes currentSize[1] pixels from the texture's top-left corner, with a fixed
		// height chosen by screen width.
		if (ScreenScaler.currentSize[0] == 320) {
			skyImage = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(natureTexture, 0, 0, ScreenScaler.currentSize[1], 202));
		} else {
			skyImage = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(natureTexture, 0, 0, ScreenScaler.currentSize[1], 295));
		}

		skyImage.b(0);
		skyImage.c(g() - skyImage.l());

		groundBackTexture = GameScreen.instance.game.resourceManager.getTexture("groundBack.png");
		groundGameTexture = GameScreen.instance.game.resourceManager.getTexture("groundGame.png");

		if (ScreenScaler.currentSize[0] == 320) {
			groundBackFirst = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundBackTexture, 0, 0, ScreenScaler.currentSize[1], 108));
			groundBackSecond = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundBackTexture, 0, 0, ScreenScaler.currentSize[1], 108));
		} else {
			groundBackFirst = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundBackTexture, 0, 0, ScreenScaler.currentSize[1], 145));
			groundBackSecond = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundBackTexture, 0, 0, ScreenScaler.currentSize[1], 145));
		}

		groundBackFirst.b(0);
		groundBackFirst.c(70 * ScreenScaler.scaleWidth);

		// Each second strip starts at f(), and a(float) keeps it chained f() - 1 after its first
		// strip from then on.
		groundBackSecond.b(f());
		groundBackSecond.c(70 * ScreenScaler.scaleWidth);

		if (ScreenScaler.currentSize[0] == 320) {
			groundGameFirst = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundGameTexture, 0, 0, ScreenScaler.currentSize[1], 106));
			groundGameSecond = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundGameTexture, 0, 0, ScreenScaler.currentSize[1], 106));
		} else {
			groundGameFirst = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundGameTexture, 0, 0, ScreenScaler.currentSize[1], 157));
			groundGameSecond = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(groundGameTexture, 0, 0, ScreenScaler.currentSize[1], 157));
		}

		groundGameFirst.b(0);
		groundGameFirst.c(30 * ScreenScaler.scaleWidth);

		groundGameSecond.b(f());
		groundGameSecond.c(30 * ScreenScaler.scaleWidth);

		nightTexture = GameScreen.instance.game.resourceManager.getTexture("night.png");
		nightImage = new com.badlogic.gdx.e.a.b.e(new com.badlogic.gdx.graphics.g2d.h(nightTexture, 0, 0, ScreenScaler.currentSize[1], ScreenScaler.currentSize[0]));
		// nightImage waits at -f() until game over inserts it into worldGroup and gives it an
		// action.
		nightImage.b(-f());
		nightImage.c(0);

		wormTexture = GameScreen.instance.game.resourceManager.getWormTexture();
		worm = new BeeAnimation("lilworm", wormTexture);

		worm.play();
		worm.b(10f * ScreenScaler.scaleHeight);
		worm.c(60f * ScreenScaler.scaleWidth);

		powerTexture = GameScreen.instance.game.resourceManager.getPowerTexture();
		powerAnimation = new CarAnimation("power", powerTexture);
		powerAnimation.b(50 * ScreenScaler.scaleHeight);
		powerAnimation.c(g() / 2);


		worldGroup = new com.badlogic.gdx.e.a.e();
		skyGroup = new com.badlogic.gdx.e.a.e();
		hudGroup = new com.badlogic.gdx.e.a.e();

		b(skyGroup);
		skyGroup.b(skyImage);
		b(worldGroup);
		worldGroup.b(groundBackFirst);
		worldGroup.b(groundBackSecond);
		worldGroup.b(groundGameFirst);
		worldGroup.b(groundGameSecond);
		worldGroup.b(worm);
		b(hudGroup);
		hudGroup.b(restartButton);
		hudGroup.b(menuButton);
		hudGroup.b(lifeBar);
		hudGroup.b(scoreLabel);

		scrollSpeed = 20 * ScreenScaler.scaleHeight;
		powerActive = false;
		bonusCount = 0;
		powerUpCount = 0;
		hurryShown = false;
		verticalSpeed = 0;
		gravity = 10f;
		distance = 0;
		chaseRange = 500 * ScreenScaler.scaleHeight;
		chaseBaseGap = 100 * ScreenScaler.scaleHeight;
		// With chaseStart = -chaseRange, readiness at distance 0 is 100 -
		// chaseRange/(chaseRange*0.012) = 100 - 83.33 ≈ 16.67, at any scale.
		chaseStart = - chaseRange;

		// Created only when absent, so c() nulls it after clearing timers, and a later buildScene
		// would create a fresh one.
		if (powerUpTimer == null)
		{
			powerUpTimer = new Timer(5f, false, false, new PowerUpTimerListener(this));
			timers.add(powerUpTimer);
		}

		// Started only by showGameOver; its callback enables restarting after a finished round.
		restartTimer = new Timer(3f, false, false, new ReadyTimerListener(this));
		timers.add(restartTimer);

		gameOverPanel = new SuccessDialog();
		if (gameOver)
		{
			gameOver = false;
		}

		// These pools must exist before spawnObstacles and showFloatingText obtain from them.
		FloatingText.initPool();
		Pickup.initPool();
		spawnObstacles();

		showMessage("TAP TO JUMP OVER CACTUSES ON YOUR WAY!");

		// disable music
		MusicManager.getInstance().setMusicEnabled(false);

		// The activity status flag is set only when an activity exists.
		if (GameScreen.instance.game.activity != null) {
			GameScreen.instance.game.activity.status.inGame = true;
		}
	}

	/**
	 * Obtains 4 to 10 pooled Flowers, per the bounds passed to p.a. A result of 0 from p.a(0, 530)
	 * gives type 5; otherwise a value from p.a(6, 70) gives type 1 at 65 or more and type 2 below.
	 * After two type 1 Flowers in one batch, the code is forced to 7, which becomes type 2. An
	 * empty pool ends the batch early, keeping the Flowers already added. Each Flower is inserted
	 * into worldGroup relative to worm, given a start between f() and f() + 480*scaleHeight, and
	 * tracked in obstacles.
	 */
	public void spawnObstacles() {

		int n = com.badlogic.gdx.math.p.a(4, 10);
		int countFlower = 0;
		for (int i = 0; i < n; ++i) {
			// a rare roll spawns a power-up
			int code = com.badlogic.gdx.math.p.a(0, 530) == 0 ? 5 : com.badlogic.gdx.math.p.a(6, 70);

			// limit amount of obstacles
			if (countFlower >= 2) {
				code = 7; // spawn a bonus instead
			}

			Flower obstacle = null;
			switch (code)
			{
				case 5: {
					obstacle = Flower.obtain();
					if (obstacle == null) {
						return;
					}
					obstacle.type = 5;
					break;
				}
				default:
				{
					// Only this branch increments countFlower, so forced code 7 falls through to
					// the else branch and becomes type 2.
					if (code >= 65)
					{
						obstacle = Flower.obtain();
						if (obstacle == null) {
							return;
						}
						obstacle.type = 1;
						countFlower++;
					}
					else
					{
						obstacle = Flower.obtain();
						if (obstacle == null) {
							return;
						}
						obstacle.type = 2;
					}
					break;
				}
			}

			obstacle.reset();
			worldGroup.a(worm, obstacle);
			obstacle.b(com.badlogic.gdx.math.p.a(f(), f() + 480.0f * ScreenScaler.scaleHeight));
			// Type 2 bonuses get a varied c() value from 70 to 150 times scaleWidth; types 1 and 5
			// sit at a fixed 70*scaleWidth.
			if (obstacle.type == 2)
			{
				obstacle.c(com.badlogic.gdx.math.p.a(70, 150) * ScreenScaler.scaleWidth);
			}
			else
			{
				obstacle.c(70.0f * ScreenScaler.scaleWidth);
			}

			obstacles.add(obstacle);
		}
	}

	@Override
	public void a(float delta) {

		MusicManager.getInstance().crossFade(delta);

		if (!gameOver) {
			float boosterSpeed = 0f;
			if (powerActive) {
				powerAnimation.c(worm.j());
				boosterSpeed = 80.0f * ScreenScaler.scaleHeight;
			}

			// For example, scaleHeight 1 with scrollSpeed 20 gives worldSpeed 20, or 100 while a
			// power-up is active.
			float worldSpeed = boosterSpeed + scrollSpeed;

			// After jumpDelay (0.8) in state 1, state returns to 0, jumpTimer restarts for the next
			// jump and a fall sequence runs; WormResetTask at its end clears chasing.
			if (worm.state == 1) {
				jumpTimer += delta;
				if (jumpTimer >= jumpDelay) {
					jumpTimer = 0;
					worm.state = 0;
					worm.chasing = true;

					com.badlogic.gdx.e.a.a.j fall = com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(worm.i(),
							60f * ScreenScaler.scaleWidth, 0.3f),
							com.badlogic.gdx.e.a.a.a.a(new WormResetTask(this)));
					worm.a(fall);
				}
			}

			// Overrides the 10 set in buildScene. verticalSpeed loses 1000*delta per frame, 16 at
			// delta 0.016. When the next step would drop j() under 60*scaleWidth, the speed zeroes
			// and jumpsUsed resets, allowing two jumps again.
			gravity = 1000f;
			verticalSpeed -= (gravity * delta);
			if (worm.j() + (verticalSpeed * delta) < 60f * ScreenScaler.scaleWidth) {
				verticalSpeed = 0;
				jumpsUsed = 0;
			}
			worm.c(worm.j() + (verticalSpeed * delta));

			// Back strips move 4 and front strips 6 times worldSpeed*delta*scaleHeight. For
			// example, worldSpeed 20, delta 0.05 and scaleHeight 1 give 4 and 6, and distance
			// grows by 6/20 = 0.3.
			float skyScroll = worldSpeed * delta * 4.0f * ScreenScaler.scaleHeight;
			float groundScroll = worldSpeed * delta * 6.0f * ScreenScaler.scaleHeight;
			distance = distance + (groundScroll / 20.0f);
			float gapCalc = distance - chaseStart;
			// readiness = 100 - (distance + chaseRange)/(chaseRange*0.012). With scaleHeight 1 and
			// distance 60, that is 100 - 560/6 ≈ 6.67.
			float readiness = (float) (100.0 - gapCalc / (chaseRange * 1.2 / 100.0));
			if (readiness < 100) {
				lifeBar.setProgress(readiness);
			}

			if (readiness > 66f) {
				// hurryShown limits the warning to once per round; restart clears it.
				if (!hurryShown) {
					hurryShown = true;
					showMessage("Hurry! it's getting closer!");
				}
			} else {
				MusicManager.getInstance().setMusicEnabled(true);
			}

			scoreLabel.a(String.format("Score: %d", score));
			// The score label is re-placed every frame from its G() so the new text stays inside
			// f().
			scoreLabel.b(f() - scoreLabel.G() - 5);

			previousGroundX = groundBackFirst.i();

			groundBackFirst.b(groundBackFirst.i() - skyScroll);

			if (skyScroll < 0 || groundScroll < 0) {
				System.out.println("WOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOW");
			}

			// Only the first strips move by the scroll amounts; the second strips follow them at
			// f() - 1.
			groundBackSecond.b(groundBackFirst.i() + f() - 1);
			groundGameFirst.b(groundGameFirst.i() - groundScroll);
			groundGameSecond.b(groundGameFirst.i() + f() - 1);

			// Obstacles whose e() is null or whose i() has reached -k() go back to the pool; --i keeps
			// the loop on the element that moved into this index.
			for (int i = 0; i < obstacles.size(); ++i) {
				Flower obstacle = obstacles.get(i);

				if (obstacle.e() == null) {
					obstacles.remove(i);
					obstacle.a();
					obstacle.free();
					--i;
				} else if (obstacle.i() <= 0 - obstacle.k()) {
					obstacles.remove(i);
					obstacle.a();
					obstacle.free();
					--i;
				} else {
					obstacle.b(obstacle.i() - groundScroll);

					// handled stops a Flower from acting twice; a type 1 obstacle that was hit
					// keeps scrolling marked handled until it leaves.
					if (!obstacle.handled) {
						boolean removeObstacle = false;

						// A hit needs the Flower's i()..i()+k() span to lie strictly inside the
						// worm's span while their j()..j()+l() ranges overlap.
						if (obstacle.i() > worm.i() && obstacle.i() + obstacle.k() < worm.i() + worm.k()
								&& worm.j() < obstacle.j() + obstacle.l()
								&& worm.j() + worm.l() > obstacle.j()) {
							// collision with a power-up
							if (obstacle.type == 5 && !powerActive)
							{
								powerUpCount++;
								worldGroup.b(worm, powerAnimation);
								powerAnimation.play();
								if (ScreenScaler.currentSize[0] == 320) {
									// Width 320 uses a horizontal offset of 55, other widths 5.
									powerAnimation.b(worm.i() + worm.k() - powerAnimation.k() + 55f);
								} else {
									powerAnimation.b(worm.i() + worm.k() - powerAnimation.k() + 5f);
								}
								powerAnimation.c(worm.j());
								showFloatingText("POWER UP!", obstacle.i(), obstacle.j());
								powerActive = true;

								// Sounds play only when ScreenScaler.soundEnabled is set;
								// playback errors are ignored.
								if(ScreenScaler.soundEnabled) {
									try {
										SoundManager.getInstance().powerUpSound.a();
									} catch (Exception ex) { }
								}

								removeObstacle = true;
								obstacle.handled = true;
								powerUpTimer.reset();
								powerUpTimer.start();
							}

							if (obstacle.i() > worm.i() && obstacle.i() + obstacle.k() < worm.i() + worm.k()
									&& worm.j() < obstacle.j() + obstacle.l()
									&& worm.j() + worm.l() > obstacle.j()) {
								// collision with an obstacle
								if (obstacle.type == 1 && !powerActive) {
									showFloatingText("OUCH!!!", obstacle.i(), obstacle.j());
									scrollSpeed -= 10;

									if(ScreenScaler.soundEnabled) {
										try {
											SoundManager.getInstance().hitSound.a();
										} catch (Exception ex) { }
									}

									lifeBar.loseLife();
									obstacle.handled = true;

									// At zero lives the round ends. nightImage is inserted next to
									// groundBackFirst and given an action built from 0,
									// nightImage.j() and 0.5f, and the result panel follows.
									if (lifeBar.getLives() <= 0) {
										gameOver = true;
										worldGroup.a(groundBackFirst, nightImage);
										com.badlogic.gdx.e.a.a.f nightFall = com.badlogic.gdx.e.a.a.a.a(0, nightImage.j(), 0.5f);
										nightImage.a(nightFall);
										if (ScreenScaler.soundEnabled) {
											try {
												SoundManager.getInstance().gameOverSound.a();
											} catch (Exception ex) { }
										}
										showGameOver();
									}
								}
							}

							if (obstacle.i() > worm.i() && obstacle.i() + obstacle.k() < worm.i() + worm.k()
									&& worm.j() < obstacle.j() + obstacle.l()
									&& worm.j() + worm.l() > obstacle.j()) {
								// collision with a bonus
								if (obstacle.type == 2)
								{
									// A bonus raises speed by 5 and adds 1 to score and
									// bonusCount.
									scrollSpeed += 5;
									bonusCount++;
									score = score + 1;
									showFloatingText("+1", obstacle.i(), obstacle.j());

									if(ScreenScaler.soundEnabled) {
										try {
											SoundManager.getInstance().pickupSound.a(0.2f);
										} catch (Exception ex) { }
									}

									obstacle.handled = true;
									removeObstacle = true;
								}
							}

							if (removeObstacle) {
								// remove(i) followed by --i keeps the loop on the Flower that
								// moved into slot i.
								obstacles.remove(i);
								obstacle.a();
								obstacle.free();
								--i;
							}
						}
					}
				}
			}

			// A first strip returns to 0 once it reaches -f(). The front strip's wrap also spawns
			// the next batch, so new Flowers arrive once per front-ground cycle.
			if (groundBackFirst.i() <= -f()) {
				groundBackFirst.b(0);
			}

			if (groundGameFirst.i() <= -f()) {
				groundGameFirst.b(0);
				spawnObstacles();
			}

			// Speed recovers by 3 per second of delta, except while the worm is in state 1 without
			// a power-up.
			if (worm.state != 1 || powerActive) {
				scrollSpeed += 3.0f * delta;
			}

			if (scrollSpeed > 40.0f) {
				scrollSpeed = 40.0f;
			}

			if (scrollSpeed < 5.0f) {
				scrollSpeed = 5.0f;
			}
		}

		for (Updatable timer : timers) {
			timer.update(delta);
		}

		super.a(delta);
	}

	private void showFloatingText(String text, float x, float y)
	{
		// Each message uses a pooled FloatingText added straight to the stage, so it is not tied
		// to a group.
		FloatingText floatingText = FloatingText.obtain();
		b(floatingText);
		floatingText.show(x, y, text);
	}

	private void showGameOver()
	{
		// Restarts the 3f restartTimer and finishes powerUpTimer so the boost cannot outlast the
		// round.
		restartTimer.reset();
		restartTimer.start();
		powerUpTimer.finish();
		b(gameOverPanel);

		// Integer division after the cast: distance 1234.7, 7 bonuses and 2 power-ups give 123 + 7
		// + 100 = 230.
		int totalScore = (int)distance / 10 + bonusCount + powerUpCount * 50;

		gameOverPanel.setFlowersCollected("" + bonusCount);
		gameOverPanel.setPowerBoosts("" + powerUpCount);
		gameOverPanel.setDistance("" + (int)distance / 10);
		gameOverPanel.setTotalScore("" + totalScore);

		if (GameScreen.instance.game.activity != null) {
			SharedPreferences settings = GameScreen.instance.game.activity.getSharedPreferences("LILCAR", Context.MODE_PRIVATE);

			// The best score is stored as a string under "survivalMaxScore" and read with a
			// default of "0". Only a strictly higher total overwrites it, written synchronously
			// with commit().
			if (Integer.parseInt(settings.getString("survivalMaxScore", "0")) < totalScore) {
				settings.edit().putString("survivalMaxScore", Integer.toString(totalScore)).commit();
			}
		}

		// The panel starts at f() + f()/2. Its sequence uses (f() - k())/2 - 30 over 0.2, then
		// (f() - k())/2 over 0.1.
		gameOverPanel.b(f() + f() / 2.0f);
		gameOverPanel.c((g() - gameOverPanel.l()) / 2.0f);
		b(gameOverPanel);

		com.badlogic.gdx.e.a.a.j slideIn = com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a((f() -gameOverPanel.k()) / 2.0f  - 30, gameOverPanel.j(), 0.2f),
				com.badlogic.gdx.e.a.a.a.a((f() -gameOverPanel.k()) / 2.0f, gameOverPanel.j(), 0.1f));
		gameOverPanel.a(slideIn);
		GameScreen.instance.game.appManager.showInterstitial();
	}

	com.badlogic.gdx.e.a.b.f messageLabel;

	/**
	 * Sets t().L to 0 before queuing the 0.4 action, then centers the label from f() and k().
	 * hideMessage appends a sequence of 0.4 and 5f steps whose last step runs DeferredStart.
	 */
	private void showMessage(String message)
	{
		messageLabel.t().L = 0;
		messageLabel.a(message);
		messageLabel.b((f() - messageLabel.k()) / 2.0f);
		messageLabel.c(g() - messageLabel.l() - 130.0f * ScreenScaler.scaleWidth);
		b(messageLabel);

		com.badlogic.gdx.e.a.a.b in = com.badlogic.gdx.e.a.a.a.b(0.4f);
		messageLabel.a(in);
		hideMessage();
	}

	private void hideMessage()
	{
		com.badlogic.gdx.e.a.a.i deferredStart = com.badlogic.gdx.e.a.a.a.a(new DeferredStart(this));

		com.badlogic.gdx.e.a.a.j seq = com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(0.4f), com.badlogic.gdx.e.a.a.a.c(5f), deferredStart);
		messageLabel.a(seq);
	}

	/**
	 * Resets the round in place. It frees every tracked Flower, returns the ground strips and
	 * nightImage to their start values, ends the power-up, and calls a() on the panel and
	 * nightImage. It then resets counters and chase values, spawns a batch and shows the intro
	 * text. The restart button calls it at any time; b(...) calls it only after game over once
	 * restartReady is set, which it clears again.
	 */
	public void restart()
	{
		lifeBar.resetLives();

		score = 0;

		for (ListIterator<Flower> iter = obstacles.listIterator(); iter.hasNext(); )
		{
			final Flower obstacle = iter.next();
			obstacle.free();
		}
		obstacles.clear();

		groundBackFirst.b(0);
		groundBackFirst.c(ScreenScaler.scaleWidth * 70);

		groundBackSecond.b(f());
		groundBackSecond.c(ScreenScaler.scaleWidth * 70);

		if (ScreenScaler.currentSize[0] == 320) {
			groundGameFirst.c(30);
		} else {
			groundGameFirst.c(ScreenScaler.scaleWidth * 30);
		}

		if (ScreenScaler.currentSize[0] == 320) {
			groundGameSecond.c(30);
		} else {
			groundGameSecond.c(ScreenScaler.scaleWidth * 30);
		}
		groundGameFirst.b(0);
		groundGameSecond.b(f());
		powerUpTimer.finish();

		gameOverPanel.a();
		nightImage.a();
		worldGroup.c(powerAnimation);

		nightImage.b(-f());
		nightImage.c(0);

		scrollSpeed = 10 * ScreenScaler.scaleHeight;
		powerActive = false;
		bonusCount = 0;
		powerUpCount = 0;
		hurryShown = false;
		distance = 0;
		chaseRange = 500 * ScreenScaler.scaleHeight;
		chaseBaseGap = 110 * ScreenScaler.scaleHeight;
		chaseStart = - chaseRange;
		gameOver = false;
		spawnObstacles();
		showMessage("TAP TO JUMP OVER THINGS ON YOUR WAY!");

		// disable music
		MusicManager.getInstance().setMusicEnabled(false);

		restartReady = false;
	}

	public boolean gameOver;

	/**
	 * Up to two jumps are allowed until landing resets jumpsUsed. Speed is added only when the
	 * worm is not rising: it keeps a tenth of the current speed and adds 500 below 200*scaleWidth,
	 * or 100 above. For example, -300 becomes -30 + 500 = 470. jumpsUsed still counts when no
	 * speed is added, and an exception from super.a leaves the result false.
	 */
	@Override
	public boolean a(int x, int y, int pointer, int button) {
		if (jumpsUsed < 2) {
			if (verticalSpeed <= 0) {
				if (worm.j() < 200.0f * ScreenScaler.scaleWidth) {
					verticalSpeed = verticalSpeed / 10;
					verticalSpeed += 500;
				} else {
					verticalSpeed = verticalSpeed / 10;
					verticalSpeed += 100;
				}
			}
			++jumpsUsed;
		}

		boolean handled = false;

		try {
			handled = super.a(x, y, pointer, button);
		} catch (Exception ex) { }

		return handled;
	}

	@Override
	public boolean b(int x, int y, int pointer, int button)
	{
		if (gameOver)
		{
			if (restartReady)
			{
				restart();
			}
		}

		return super.b(x, y, pointer, button);
	}

	@Override
	public void c()
	{
		for (int i = 0; i < obstacles.size(); ++i)
		{
			Flower ob = obstacles.get(i);
			ob.a();
		}
		obstacles.clear();

		groundBackTexture.c();
		groundGameTexture.c();
		natureTexture.c();
		powerTexture.c();
		wormTexture.c();
		nightTexture.c();

		for (Updatable timer: timers)
		{
			timer.stop();
		}
		timers.clear();

		powerUpTimer = null;

		d();
		super.c();
	}

	private Timer powerUpTimer;

	private com.badlogic.gdx.e.a.b.e nightImage;
	private com.badlogic.gdx.graphics.o nightTexture;

}
