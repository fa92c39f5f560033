/*
 * Sprite-sheet animation actor. The constructor scales the frame size and slices the texture into
 * frame regions, and setAnimation picks the frame range and the speed. Each a(delta) advances the
 * frame once its duration has passed, and the draw call renders frames[currentFrame]. currentFrame
 * starts at -1, so setAnimation must run before the first draw.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.o;
import com.gartevik.lilcar.ScreenScaler;

public class FrameAnimation extends b_2 {
	protected int frameCount;
	protected int startFrame;
	protected int endFrame;
	protected h[] frames;
	protected int currentFrame;
	protected int columns;
	protected int rows;
	protected float frameDuration;
	protected float elapsed;
	protected boolean looping;

	protected int frameWidth;
	protected int frameHeight;
	
	
	public FrameAnimation(String name, o texture, int totalFrames, int columns, int rows, int frameWidth, int frameHeight) {
		this.a("animated");
		
		// Width scales by uiScale and height by spriteScale, each truncated to int; initFrames
		// stores the results in the fields these parameters shadow.
		frameWidth = (int) (frameWidth * ScreenScaler.uiScale);
		frameHeight = (int) (frameHeight * ScreenScaler.spriteScale);
		
		if (frameHeight == 78){
			frameHeight = 77;
		}
		
		texture.a(o.a.Linear, o.a.Linear);
		elapsed = 0;
		currentFrame = -1;

		initFrames(texture, totalFrames, columns, rows, frameWidth, frameHeight);
		f(0);
		g(0);
		d(frameWidth);
		e(frameHeight);
	}
	protected void initFrames(o texture, int totalFrames, int columns, int rows, int frameWidth, int frameHeight){
		frames = new h[totalFrames];

		frameCount = totalFrames;
		this.frameHeight = frameHeight;
		this.frameWidth = frameWidth;
		this.columns = columns;
		this.rows = rows;

		// Frames are read left to right, then top to bottom. With 3 columns, frame 5 is column 2,
		// row 1, at x = 2*frameWidth and y = frameHeight.
		for (int i = 0; i < totalFrames; i += 1) {
			int column = i % columns;
			int posx = column * frameWidth;
			int posy = (int) (Math.floor(i / columns) * frameHeight);
			frames[i] = new h(texture, posx, posy, frameWidth,
					frameHeight);
		}
	}
	public void setAnimation(int startFrame, int endFrame, int frameDuration,
			boolean looping) {
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.currentFrame = startFrame;
		// The duration arrives in milliseconds: 25 becomes 0.025 s.
		this.frameDuration = frameDuration / 1000f;
		this.looping = looping;
	}
	@Override
	public void a(float delta) {
		this.elapsed += delta;
		// elapsed resets to 0 instead of subtracting the duration, so each call advances at most
		// one frame and drops any leftover time.
		if (this.elapsed > this.frameDuration) {
			this.currentFrame += 1;
			this.elapsed = 0;
			// Past endFrame playback wraps to startFrame; for example, frame 21 of a 0..20 range
			// goes back to 0.
			if (this.currentFrame > this.endFrame) {
				this.currentFrame = this.startFrame;
			}
		}
		super.a(delta);
	}
	@Override
	public void a(a batch, float parentAlpha) {
		batch.a(1, 1, 1, t().L * parentAlpha);
		batch.a(this.frames[this.currentFrame], this.i(), this.j(), this.o(),
				this.p(), this.k(), this.l(), this.q(), this.r(), this.s());
	}
}
