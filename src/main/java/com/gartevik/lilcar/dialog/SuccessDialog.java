/*
 * Builds the end-of-run score panel: a background cut from "dialog.png", a "YOUR SCORE" heading,
 * and four stat labels, each placed under the one before it. Sizes and text scales take one branch
 * when ScreenScaler.currentSize[0] is 320 and scale by uiScale otherwise. The four public labels
 * are created inside layout(), so the setters work only after construction. Each setter rewrites
 * the whole text as the fixed caption, three spaces, then the value.
 */
package com.gartevik.lilcar.dialog;

import com.badlogic.gdx.e.a.b.f;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.h;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.FontManager;
import com.gartevik.lilcar.manager.TextureManager;

public class SuccessDialog extends e {
	public f flowersLabel,powerLabel,distanceLabel,totalLabel;
	
	public SuccessDialog(){
		a("successDialog");
		layout();
		 
	}
	
	private void layout(){
		 
		com.badlogic.gdx.e.a.b.e base;
		 // At a currentSize[0] of 320 the background is the 333x222 region at the texture's
		 // corner; any other size takes 501x333.
		 if (ScreenScaler.currentSize[0] == 320){
			 base  = new com.badlogic.gdx.e.a.b.e(new h(TextureManager.instance.loadBackground("dialog.png"), 0, 0, 333, 222));
		 }else{
			 base  = new com.badlogic.gdx.e.a.b.e(new h(TextureManager.instance.loadBackground("dialog.png"), 0, 0, 501, 333));
		 }
		 
		 // The dialog takes its d() and e() from the background's k() and l(), so every later
		 // placement measured from k() and l() follows the chosen size.
		 d(base.k());
		 e(base.l());
		 
		 float smallLabelsScale;
		 if(ScreenScaler.currentSize[0] == 320){
			 smallLabelsScale = 32/18f;
		 }else{
			 // Away from 320 the scale shrinks as uiScale grows: uiScale 1 gives 32/(18*0.9) ≈
			 // 1.98, against 1.78 at 320.
			 smallLabelsScale = 32 / (18f * ScreenScaler.uiScale * 0.9f);
		 }
		 f.a labelStyle = new f.a(FontManager.getInstance().getFont("aldoapache"), b.c);
		 f successLabel = new f("YOUR SCORE", labelStyle);
		 successLabel.j(smallLabelsScale);
		 
		 successLabel.b((k() - successLabel.G()) / 2);
		 successLabel.c(l() - successLabel.l() - 10*ScreenScaler.spriteScale);
		 float middleLabelsScale;
		 if(ScreenScaler.currentSize[0] == 320){
			 middleLabelsScale = 32/28f;
		 }else{
			 middleLabelsScale = 32 / (28f * ScreenScaler.uiScale * 0.9f);
		 }
		 
		 flowersLabel = new f("FLOWERS COLLECTED:", labelStyle);
		 flowersLabel.j(middleLabelsScale);
		 // A stat label's c() is the previous label's j() minus its l() minus 20*spriteScale, so
		 // moving or resizing one label shifts every label below it.
		 flowersLabel.c(successLabel.j() - successLabel.l() - 20*ScreenScaler.spriteScale);
		 flowersLabel.c(16);
		 if (ScreenScaler.currentSize[0] == 320){
			 // Three labels use this x: k()/2 + 25 (or 25*uiScale*2 away from 320) minus the
			 // label's own G(), so x plus G() comes out equal for all three.
			 flowersLabel.b(k()/2 + 25 - flowersLabel.G());
		 }else{
			 flowersLabel.b(k()/2 + 25*ScreenScaler.uiScale*2 - flowersLabel.G());
		 }
		 
		 
		 powerLabel = new f("POWER BOOSTS:", labelStyle);
		 powerLabel.j(middleLabelsScale);
		 powerLabel.c(successLabel.j() - successLabel.l() - 20*ScreenScaler.spriteScale);
		 powerLabel.c(16);
		 if (ScreenScaler.currentSize[0] == 320){
			 powerLabel.b(k()/2 + 25 - powerLabel.G());
		 }else{		 
			 powerLabel.b(k()/2+ 25*ScreenScaler.uiScale*2 - powerLabel.G());
		 }
		 powerLabel.c(flowersLabel.j() - flowersLabel.l() - 20*ScreenScaler.spriteScale);
		 
		 distanceLabel = new f("DISTANCE TRAVELED:", labelStyle);
		 distanceLabel.j(middleLabelsScale);
		 distanceLabel.c(successLabel.j() - successLabel.l() - 20*ScreenScaler.spriteScale);
		 if (ScreenScaler.currentSize[0] == 320){
			 distanceLabel.b(k()/2 + 25 - distanceLabel.G());
		 }else{
			 distanceLabel.b(k()/2 + 25*ScreenScaler.uiScale*2 - distanceLabel.G());
		 }
		 distanceLabel.c(powerLabel.j() - powerLabel.l() - 20*ScreenScaler.spriteScale);
		 
		 totalLabel = new f("TOTAL SCORE:", labelStyle);
		 totalLabel.j(middleLabelsScale);
		 totalLabel.c(distanceLabel.j() - distanceLabel.l() - 20*ScreenScaler.spriteScale);
		 
		 b(base);
		 b(successLabel);
		 b(flowersLabel);
		 b(powerLabel);
		 b(distanceLabel);
		 b(totalLabel);
	}
	
	public void setFlowersCollected(String val){
		flowersLabel.a((CharSequence) ("FLOWERS COLLECTED:   "+val));
	}
	public void setPowerBoosts(String val){
		powerLabel.a((CharSequence) ("POWER BOOSTS:   "+val));
	}
	public void setDistance(String val){
		distanceLabel.a((CharSequence) ("DISTANCE TRAVELED:   "+val));
	}
	
	public void setTotalScore(String val){
		totalLabel.a((CharSequence) ("TOTAL SCORE:   "+val));
		// totalLabel gets its x only here, recomputed after the text changes as (k() - G())/2, the
		// formula the heading uses.
		totalLabel.b((k() - totalLabel.G()) / 2);
	}
	
	
}
