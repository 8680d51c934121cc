/*
 * Holds one entry for the more-apps prompt (display text, store package id and image resources),
 * filled in through Builder because the constructor is private.
 */
package com.evsania.prank.scanner.relax2016;

import java.util.Random;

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
	  /**
	   * create returns this same instance each time, so setters called after create still change
	   * the More that was returned.
	   */
	  More mMore=null;

	  public Builder(){
	   mMore =new More();
	  }

	  public More create(){
	   return mMore;
	  }

	  public Builder setName(String name){
	   mMore.mName=name;
	   return this;
	  }
	  public Builder setUri(String uri){
		   mMore.mUri=uri;
		   return this;
		  }

	  public Builder setDis(String dis){
		   mMore.mDis=dis;
		   return this;
		  }
	  public Builder setImgRes(int imgResId){
	   mMore.mImgResId=imgResId;
	   return this;
	  }
	  public Builder setIconResId(int resId){    
	   mMore.mIconResId=resId;
	   return this;
	  }

	  public Builder setBackgroundColor(int color){
	   mMore.mBgColor=color;
	   return this;
	  } 
	 }
	}
