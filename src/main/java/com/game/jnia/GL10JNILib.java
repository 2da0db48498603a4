package com.game.jnia;

/**
 * Declares the entry points of the native library "game", which is loaded once when the class
 * initialises. They cover lifecycle, frame drawing, touch input and purchase rewards. Drawing,
 * touch and lifecycle calls arrive from MyRenderer, and rewards arrive from THandler.
 */
public class GL10JNILib {
   
    static
    {
        System.loadLibrary("game");
    }
    public static native void init(); 
    public static native void resize(int w, int h);
    public static native void paint();
    public static native void Destroy();
    public static native void TouchDown(final float x,final float y);
    public static native void TouchMove(final float x,final float y);
    public static native void TouchUp(final float x,final float y);
    public static native void buyGem();//购买钻石
    public static native void buyMagic();//购买绝技
    public static native void buyRole(int type);//购买角色
    public static native void buyExp();//购买经验
    public static native void onPause();
    public static native void onResume();
}
