package com.evsania.prank.scanner.relax2016;

import java.util.Random;

/**
 * Only Builder can construct a More, since the constructor is private.
 */
public class More {
	public static int NO_SOUND = -1;
	 private Random mRand=new Random();
	 public String mName;
	 public String mDis;
	 public String mUri;
	 public int mIconResId;
	 public int mBgColor;
	 public int mImgResId;

	 private More(){
	    
	 }
	 public static class Builder{
	  More mWp=null;

	  public Builder(){
	   mWp =new More();
	  }

	  /**
	   * Returns the same instance on every call, so setters used after create() change an already
	   * returned More.
	   */
	  public More create(){
	   return mWp;
	  }

	  public Builder setWeaponName(String wName){
	   mWp.mName=wName;
	   return this;
	  }
	  public Builder setUri(String wUri){
		   mWp.mUri=wUri;
		   return this;
		  }

	  public Builder setDis(String wDis){
		   mWp.mDis=wDis;
		   return this;
		  }
	  public Builder setImgRes(int imgResId){
	   mWp.mImgResId=imgResId;
	   return this;
	  }
	  public Builder setIconResId(int resId){    
	   mWp.mIconResId=resId;
	   return this;
	  }

	  public Builder setBackgroundColor(int color){
	   mWp.mBgColor=color;
	   return this;
	  } 
	 }
	}
