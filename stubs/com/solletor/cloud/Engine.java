// Stand-in for the native game engine's Java side: it keeps what the app hands it, so a run can see it.
package com.solletor.cloud;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Engine
{
	private static Engine instance = new Engine();

	public String initScript, mainScript, versionDataPath, romDataPath, classPath, resPath;
	public Activity active;
	public int assetSize, chooseId, returnId, menuResourceId, requestCode, resultCode;
	public List<String> assetFiles = new ArrayList<String>();
	public boolean isRun;
	public int starts, stops;
	public Intent data;

	public static Engine GetInstance()
	{
		return instance;
	}

	public void InitScript(String initScript, String mainScript)
	{
		this.initScript = initScript;
		this.mainScript = mainScript;
	}

	public void InitPath(String versionDataPath, String romDataPath, String classPath)
	{
		this.versionDataPath = versionDataPath;
		this.romDataPath = romDataPath;
		this.classPath = classPath;
	}

	public void InitResPath(String resPath)
	{
		this.resPath = resPath;
	}

	public void setActive(Activity active)
	{
		this.active = active;
	}

	public void SetAssetSize(int assetSize)
	{
		this.assetSize = assetSize;
	}

	public void AddAssetFile(String file)
	{
		assetFiles.add(file);
	}

	public void setBunChooseId(int id)
	{
		chooseId = id;
	}

	public void setBunReturnId(int id)
	{
		returnId = id;
	}

	public void setMenResourceId(int id)
	{
		menuResourceId = id;
	}

	public void setIsrun(boolean isRun)
	{
		this.isRun = isRun;
	}

	public void OnStart()
	{
		starts++;
	}

	public void OnStop()
	{
		stops++;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}
}
