/*
 * Builds and runs the main menu. The constructor lays out a stage with a background, play, sound
 * and social buttons and a stored max score, starts menu music when sound is on, and installs the
 * screen as the input processor. Every input callback is then forwarded to that stage, where the
 * button listeners take over: PlayClickListener opens the game, SoundToggleListener flips sound,
 * and TwitterClickListener opens a web page. render draws the stage only while paused is false.
 */
package com.gartevik.lilcar.game;

import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.gartevik.lilcar.GameListener;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.FontManager;
import com.gartevik.lilcar.manager.SoundManager;
import com.gartevik.lilcar.ui.ToggleButton;

public class MenuScreen extends BaseScreen implements InputProcessor {

    private Button playButton;
    private Image backgroundImage;
    private ToggleButton soundButton;
    /**
     * Created in buildUi only when currentSize[0] is 320 or 480; render, dispose and every input
     * callback rely on it.
     */
    private Stage stage;
    /**
     * Kept as a field so dispose() can reach the texture loaded from bg1.png in buildUi.
     */
    private com.badlogic.gdx.graphics.o backgroundTexture;
    /**
     * While true, render draws nothing; show() and dispose() set it, and the constructor and
     * hide() clear it.
     */
    public boolean paused = false;

    public MenuScreen(GameListener game) {
        super(game);
        paused = false;
        // buildUi runs first so stage exists before this screen starts receiving input and
        // forwarding it.
        buildUi();
        Gdx.input.setInputProcessor(this);
    }

    private void buildUi() {

        ScalingViewport viewport;

         // The stage's virtual size follows currentSize[0]: 320 gives 480x320 and 480 gives
         // 800x480, both stretched to fill the screen. Any other value leaves stage unset, so
         // buildUi needs one of these two.
         if (ScreenScaler.currentSize[0] == 320) {
            viewport = new ScalingViewport(Scaling.stretch, 480, 320);
            stage = new Stage(viewport);

        } else if (ScreenScaler.currentSize[0] == 480) {
            viewport = new ScalingViewport(Scaling.stretch,800 , 480);
            stage = new Stage(viewport);
        }

        // Scale factors are measured against a 320x480 base: with currentSize {320, 480} both are
        // 1, and with {480, 800} scaleWidth is 1.5 and scaleHeight about 1.67.
        ScreenScaler.scaleHeight = ScreenScaler.currentSize[1] / 480f;
        ScreenScaler.scaleWidth = ScreenScaler.currentSize[0] / 320f;

        // Only the 320 case keeps unit scale; every other width, including 480, gets 1.5.
        if (ScreenScaler.currentSize[0] == 320) {
            ScreenScaler.uiScale = 1.f;
            ScreenScaler.spriteScale = 1.f;
        } else {
            ScreenScaler.uiScale = 1.5f;
            ScreenScaler.spriteScale = 1.5f;
        }

        // ui


        soundButton = new ToggleButton(
                "soundButton",
                game.resourceManager.soundOnButton,
                game.resourceManager.soundOffButton);
        // The toggled state is the inverse of ScreenScaler.soundEnabled, which
        // SoundToggleListener flips and stores as "SOUND".
        soundButton.toggled = !ScreenScaler.soundEnabled;
        soundButton.listener = new SoundToggleListener(this);

        // The same object is passed for all three ButtonStyle states (up, down, checked), so the
        // play button looks the same when pressed.
        com.badlogic.gdx.e.a.c.i play = new com.badlogic.gdx.e.a.c.i(game.resourceManager.playButton);
        Button.ButtonStyle playStyle
                = new Button.ButtonStyle(
                play,
                play,
                play);
        playButton = new Button(playStyle);


        // The 55 and 35 offsets are multiplied by scaleHeight and scaleWidth so the layout keeps
        // its proportions on both supported sizes.
        playButton.b(
                stage.f()
                        - playButton.k()
                        - 55 * ScreenScaler.scaleHeight);
        playButton.c(35 * ScreenScaler.scaleWidth);

        backgroundTexture = game.resourceManager.loadBackground("bg1.png");

        com.badlogic.gdx.graphics.g2d.h backgroundRegion = new com.badlogic.gdx.graphics.g2d.h(
                backgroundTexture,
                0,
                0,
                ScreenScaler.currentSize[1],
                ScreenScaler.currentSize[0]);

        backgroundImage = new Image(backgroundRegion);

        backgroundImage.b(0);
        backgroundImage.c(0);

        // Stays "0" when there is no activity or when the preference was never written.
        String maxScoreStr = "0";

        if (game.activity != null) {

            final SharedPreferences pref = game.activity.getSharedPreferences("LILCAR", Context.MODE_PRIVATE);
            maxScoreStr = pref.getString("survivalMaxScore", "0");

        }

        Label.LabelStyle style = new Label.LabelStyle(FontManager.getInstance().getFont("aldoapache"), Color.c);

        Label maxScore = new Label("Max Score: " + maxScoreStr, style);
        maxScore.j(1.f * ScreenScaler.scaleHeight);
        maxScore.b(25 * ScreenScaler.scaleHeight);
        maxScore.c(150 * ScreenScaler.scaleWidth);
        maxScore.setTouchable(Touchable.disabled);

        Group socialButtons = new Group();

        com.badlogic.gdx.e.a.c.i fb = new com.badlogic.gdx.e.a.c.i(game.resourceManager.facebookButton);
        com.badlogic.gdx.e.a.c.i tw = new com.badlogic.gdx.e.a.c.i(game.resourceManager.twitterButton);

        Button.ButtonStyle fbStyle
                = new Button.ButtonStyle(
                fb,
                fb,
                fb);
        Button.ButtonStyle twStyle
                = new Button.ButtonStyle(
                tw,
                tw,
                tw);

        Button fbButton = new Button(fbStyle);
        Button twButton = new Button(twStyle);

        socialButtons.b(fbButton);
        socialButtons.b(twButton);

        twButton.b(stage.f()
                - twButton.k()
                - 5 * ScreenScaler.scaleHeight
        );
        twButton.c(5 * ScreenScaler.scaleWidth);

        fbButton.b(stage.f()
                - fbButton.k()
                - 5 * ScreenScaler.scaleHeight
        );
        // The Facebook button's value is derived from twButton's j() and l() plus a 5-unit scaled
        // gap, so twButton must be set up first.
        fbButton.c(twButton.j() + twButton.l() + 5 * ScreenScaler.scaleWidth);

        socialButtons.b(fbButton);
        socialButtons.b(twButton);

        fbButton.a(new FacebookClickListener(this));
        twButton.a(new TwitterClickListener(this));

        stage.b(backgroundImage);
        stage.b(soundButton);
        stage.b(playButton);
        stage.b(socialButtons);
        stage.b(maxScore);

        // The 320 layout uses a fixed offset of 2; other sizes use 5 times scaleHeight, about 8.3
        // when scaleHeight is 1.67.
        if (ScreenScaler.currentSize[0] == 320) {
            soundButton.b(stage.f()
                        - soundButton.k()
                        - 2
            );
        } else {
            soundButton.b(stage.f()
                    - soundButton.k()
                    - 5 * ScreenScaler.scaleHeight
            );
        }

        soundButton.c(255 * ScreenScaler.scaleWidth);

        playButton.a(new PlayClickListener(this));

        // Menu music plays only when soundEnabled is set. One music object is created once and
        // reused through game.menuMusic on later menu builds.
        if (ScreenScaler.soundEnabled) {
            if (game.menuMusic == null) {
                game.menuMusic = Gdx.audio.b(Gdx.files.b("audio/menu.mp3"));
            }
            game.menuMusic.a();
            game.menuMusic.a(true);
        }

        game.logScreen("/Menu");

        SoundManager.getInstance().load();

        // isFirstTime defaults to true and is cleared only by PlayClickListener. The interstitial
        // therefore appears only on menu builds after Play has been pressed at least once, and
        // never without an activity.
        if (game.activity != null && !game.activity.getSharedPreferences("LILCAR", Context.MODE_PRIVATE).getBoolean("isFirstTime", true)) {
            game.appManager.showMenuInterstitial();
        }

    }

    @Override
    public void render(float delta) {

        // A paused screen is neither cleared nor drawn; any exception from the stage during a
        // frame is caught so later frames still render.
        if (!paused) {

            Gdx.g.glClearColor(0f, 0f, 0f, 1f);
            Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);

            try {
                stage.a(delta);
                stage.a();
            } catch (Exception ex) {
            }

        }

    }

    @Override
    public void show() {
        // From this call until hide() clears the flag, render draws nothing.
        paused = true;
    }

    @Override
    public void hide() {
        paused = false;
    }

    @Override
    public void dispose() {

        // paused is set first so render stops using stage and backgroundTexture once disposal
        // begins.
        paused = true;
        backgroundTexture.c();
        stage.d();
        stage.c();

    }

    /**
     * Each input callback hands the event to stage, where the button listeners react, and returns
     * false whatever the stage reports.
     */
    @Override
    public boolean a(int keycode) {
        stage.a(keycode);
        return false;
    }

    @Override
    public boolean b(int keycode) {
        stage.b(keycode);
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        stage.keyTyped(character);
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        stage.a(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        stage.b(screenX, screenY, pointer, button);
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        stage.touchDragged(screenX, screenY, pointer);
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        stage.mouseMoved(screenX, screenY);
        return false;
    }

    @Override
    public boolean c(int amount) {
        stage.c(amount);
        return false;
    }
}
