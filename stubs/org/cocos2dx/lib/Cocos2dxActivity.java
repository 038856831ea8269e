// Stand-in for the Cocos2d-x engine's activity: the engine and its GL renderer are not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(CreateView());
	}

	public Cocos2dxGLSurfaceView CreateView()
	{
		return new Cocos2dxGLSurfaceView(this);
	}

	// With no renderer there is no GL thread: the runnable runs at once.
	public void runOnGLThread(Runnable runnable)
	{
		runnable.run();
	}
}
