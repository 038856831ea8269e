/*
 * Base Cocos2d-x activity: it loads the native "game" library, prepares the engine's paths,
 * scripts and asset list, and keeps the engine's start/stop in step with both the activity
 * lifecycle and screen on/off events. onCreate calls init (network state, first-run copy of the
 * raw init file, script setup, version check) before InitPath and asset registration, then
 * registers a connectivity receiver. Four 0/1 flags feed onStartEx and onStopEx: onStart is re-run
 * only when the activity is resumed, the screen is on and it is not already started, and onStop
 * only when it is paused with the screen off. Static helpers reach the activity through the static
 * mContext, and destroying the activity kills the process from the GL thread.
 */
package com.meldatra.wg.tw;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.solletor.cloud.Engine;
import com.solletor.cloud.NetworkChangeReceiver;
import com.solletor.cloud.SystemUtilManager;
import com.solletor.cloud.WebViewManager;
import com.solletor.cloud.xianyuan.NotifyManager;
import com.google.android.vending.expansion.downloader.Helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameBaseActivity extends Cocos2dxActivity
{
	/**
	 * Runs once when the class loads, before any activity method, so the engine's native calls
	 * find their library.
	 */
	static
	{
		System.loadLibrary("game");
	}
	
	private Engine engine_ = Engine.GetInstance();
	public static Context mContext;
	private static SharedPreferences mConfigPreferences = null;
	/**
	 * Stays 1 unless init finds the stored version code equal to the installed one, which sets it
	 * to 0. zipAllAssetFile returns it.
	 */
	private static int mZipAssetFile = 1;
	NetworkChangeReceiver mReceiver = null;
	private ScreenObserver mScreenObserver;
	
	/**
	 * isOnStart is cleared by every onStop. isCurrentOnStart is cleared only in onStopEx, so after
	 * a plain system onStop it stays 1 and onStartEx will not call onStart again until the
	 * system's own onStart runs.
	 */
	private int isOnResume = 0;
	private int isScreenOn = 0;
	private int isOnStart = 0;
	private int isCurrentOnStart = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);

		Log.e("NDK_INFO", "onCreate");
		
		mContext = this;
		
	 	mScreenObserver = new ScreenObserver(this);
	 	
	 	// Screen events change isScreenOn and then run the same gating checks that resume and
	 	// pause use.
	 	mScreenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener()
	 	{
			@Override
			public void onScreenOn()
			{
				Log.e("NDK_INFO", "Screen is on");
				
				isScreenOn = 1;
				
				onStartEx();
			}

			@Override
			public void onScreenOff()
			{
				Log.e("NDK_INFO", "Screen is off");
				
				isScreenOn = 0;
				
				onStopEx();
			}
		});

	 	getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

	 	getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// init must run first: when the app version changed it deletes the version data path, and
		// step 2 below then finds that path missing and registers the bundled assets.
		init(); 

		//1：创建目录相关
		engine_.InitPath(getString(R.string.version_data_path), 
				getString(R.string.rom_data_path),
				getClass().getName().replace('.', '/'));
		engine_.setActive(this);
		
		if ( getString(R.string.is_google_expansion).equals("yes") )
		{
			// 存在google资源扩展包
			try
			{
				// The expansion file name depends on the installed versionCode. If the lookup
				// fails, InitResPath is skipped and only the stack trace is printed.
				String fileName = Helpers.getExpansionAPKFileName(this, true, getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
				engine_.InitResPath(Helpers.generateSaveFileName(this, fileName));
				Log.e("InitResPath", fileName);
			}
			catch ( PackageManager.NameNotFoundException e )
			{
				e.printStackTrace();
			}
			
		}
		
		//2：资源管理器相关
		{
			File f = new File(getString(R.string.version_data_path));
			// Assets are registered only when the version data path is absent, for example on
			// first run or after init removed it for a new version.
			if ( f.exists() == false )
			{
				//版本数据不存在时，登记assets中的资源文件
				engine_.SetAssetSize(Integer.parseInt(getString(R.string.asset_file_size)));
				
				ArrayList<String> pathList = new ArrayList<String>();
				String[] asset_file_list = getResources().getStringArray(R.array.asset_file_list);
				
				for(String s : asset_file_list)
				{
					// Each listed root is expanded into full file paths before any is added to the
					// engine.
					getFilePath(s, pathList);
				}
				
				Iterator<String> it = pathList.iterator(); 
				while(it.hasNext())
				{
					String filePath = it.next();
					engine_.AddAssetFile(filePath);
				}
			}
		}
		
		mReceiver = new NetworkChangeReceiver(GameBaseActivity.this);
	    IntentFilter filter = new IntentFilter();
	    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	    registerReceiver(mReceiver, filter);
	    
	    WebViewManager.GetInstance().setCurrentActive(this);
	    
	    // Clears any notifications this app has posted, each time the activity is created.
	    NotificationManager notm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

		if ( notm != null )
		{
			notm.cancelAll();
		}
		
		engine_.setBunChooseId(R.id.buttonChoose);
		engine_.setBunReturnId(R.id.buttonReturn);
		engine_.setMenResourceId(R.layout.menu);
		SystemUtilManager.GetInstance().Init(this);
	}
	
	/**
	 * Walks an asset folder depth-first, treating any name that contains a dot as a file and any
	 * other name as a folder. For example, root "res" holding "img/a.png" and "b.txt" adds
	 * "res/img/a.png" and "res/b.txt". A listing error is printed, and paths gathered so far are
	 * kept.
	 */
	public void getFilePath(String filePath, ArrayList<String> pathList)  
	{  
	    AssetManager assetManager = getAssets(); 
	    try
	    {
	    	String[] files = assetManager.list(filePath);
	    	for(String s : files)
	    	{
	    		if(s.contains("."))
	    			pathList.add(filePath + "/" + s);
	    		else
	    			getFilePath(filePath + "/" + s, pathList);
	    	}
		        
		}
	    catch (IOException e)
		{
			e.printStackTrace();
		}
	} 

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The result is posted to the GL thread instead of being passed to the engine on this
		// thread.
		runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				engine_.onActivityResult(requestCode, resultCode, data);
			}
		});
	}
	
	private void onStartEx()
	{
		// Example: the screen comes back on after onStopEx while the activity is resumed, giving
		// isOnResume 1, isScreenOn 1 and isCurrentOnStart 0, so onStart is called directly.
		if((this.isOnResume == 1) && 
		   (this.isScreenOn == 1) && 
		   (this.isCurrentOnStart == 0))
		{
			Log.e("NDK_INFO", "onStartEx");
			
	    	onStart(); 
		}
	}
	
	private void onStopEx()
	{
		// Runs after pause and after screen off, but acts only once both have happened while
		// onStart is marked. Clearing isCurrentOnStart afterwards lets a later onStartEx restart
		// the engine.
		if((this.isOnResume == 0) && 
		   (this.isScreenOn == 0) && 
		   (this.isOnStart == 1))
		{
			Log.e("NDK_INFO", "onStopEx");
			
			onStop();
			
			this.isCurrentOnStart = 0;
		}
	}
    
    @Override
   	protected void onStart()
   	{
    	Log.e("NDK_INFO", "onStart");
    	
   		super.onStart();
   		// Marks the engine running before OnStart. onStop undoes this in reverse order, calling
   		// OnStop before setIsrun(false).
   		Engine.GetInstance().setIsrun(true);
		engine_.OnStart();
		NotifyManager.GetInstance().init(this);
		
		this.isOnStart = 1;
		
		this.isCurrentOnStart = 1;
   	}
    
    @Override
   	protected void onResume()
   	{
        Log.e("NDK_INFO", "onResume");
        
        // The flag is set before onStartEx so that a resume with the screen on can restart the
        // engine.
        this.isOnResume = 1;
    	
    	onStartEx(); 
    	
   		super.onResume();
   	}
    
    @Override
   	protected void onPause()
   	{
    	Log.e("NDK_INFO", "onPause");
    	
   		super.onPause();
   		
   		// Cleared after super.onPause, and before onStopEx checks it.
   		this.isOnResume = 0;
    	
    	onStopEx();
   	}
    
    @Override
   	protected void onStop()
   	{
   		super.onStop();
   		
   		Log.e("NDK_INFO", "onStop");

   		engine_.OnStop();
   		Engine.GetInstance().setIsrun(false);
   		
   		this.isOnStart = 0 ;
   	}

  	@Override  
   	protected void onDestroy()  
    {  
    	Log.e("NDK_INFO", "onDestroy");
    	
    	super.onDestroy();
    	
	    // The receiver is unregistered only if onCreate created it.
	    if (mReceiver != null) 
	    {
		    unregisterReceiver(mReceiver);
	    }
		
	    
	    WebViewManager.GetInstance().dispose();
 
	    mScreenObserver.stopScreenStateUpdate();
	    
	    // The process kill runs in a task on the GL thread rather than inline.
	    runOnGLThread(new Runnable()
        {
            public void run()
            {
            	android.os.Process.killProcess(
            	android.os.Process.myPid());
            }
        });
    	
    }

  	@Override
	protected void onNewIntent(Intent intent)
    {
		Log.e("NDK_INFO", "onNewIntent");
		
		super.onNewIntent(intent);
    }
    
    /**
     * Writes the raw init resource to init_platform_path after creating its folders. A null read
     * still leaves an empty file, and file or memory errors are caught with no action taken.
     */
    private void copy_raw_file()
    {
		try
		{
			FileUtil.mkFileDir(getString(R.string.init_platform_path));
			
			OutputStream out = new FileOutputStream(getString(R.string.init_platform_path));
			
			byte[] data = FileUtil.getRawFile(this, R.raw.init);
			
			if ( data != null )
			{
				out.write(data);
			}
			
			out.flush();
			out.close();
		}
		catch (FileNotFoundException e)
		{
			
		}
		catch ( IOException e )
		{
			
		}
		catch ( OutOfMemoryError e )
		{
			
		}
    }

	private void init()
	{
		// Seeds NetworkChangeReceiver with the current network type and subtype, or -1 for both
		// when no network is active.
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if ( connectivityManager != null )
		{
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			
			if ( networkInfo != null )
			{
				NetworkChangeReceiver.set_type(networkInfo.getType());
				NetworkChangeReceiver.set_sub_type(networkInfo.getSubtype());
			}
			else
			{
				NetworkChangeReceiver.set_type(-1);
				NetworkChangeReceiver.set_sub_type(-1);
			}
		}
		
		File f = new File(getString(R.string.init_platform_path));
		
		if (f.exists() == false)
		{
			copy_raw_file();
		}
		
		engine_.InitScript(getString(R.string.init_script), getString(R.string.main_script));

    	mConfigPreferences = getSharedPreferences(getResources().getString(R.string.config_shared_pref), MODE_PRIVATE);
		// A missing stored value reads as 0, so a first install with any non-zero versionCode
		// counts as a change.
		int savedVersionCode = mConfigPreferences.getInt(getResources().getString(R.string.version_code), 0);
		
		try
		{
			int versioncode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			// On a change, the version data is deleted and the new code is committed, leaving
			// mZipAssetFile at 1. Equal codes set it to 0.
			if(versioncode != savedVersionCode)
			{
				File file = new File(getString(R.string.version_data_path));
				if(file.exists())
				{
					file.delete();
				}
				//save version code 
				SharedPreferences.Editor configEditor = mConfigPreferences.edit();
				configEditor.putInt(getResources().getString(R.string.version_code), versioncode);
				configEditor.commit();
			}
			else
			{
				mZipAssetFile = 0;
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{

		}
	}
	
    /**
     * Returns "abi: <ABI>" followed by each line of /proc/cpuinfo. If the file is absent only the
     * ABI line is returned, and if reading fails partway the lines already read are kept.
     */
    private String getCpuInfo()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("abi: ").append(Build.CPU_ABI).append("\n");
        if (new File("/proc/cpuinfo").exists())
        {
            try
            {
                BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                String aLine;
                while( (aLine = br.readLine()) != null )
                {
                    sb.append(aLine + "\n");
                }
                if ( br != null )
                {
                    br.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

	/**
	 * Reads through the static mContext, so onCreate must have run first.
	 */
	public static boolean saveDataToRom()
	{
		return mContext.getResources().getBoolean(R.bool.default_save_data_to_rom);
	}
	
	public static int zipAllAssetFile()
	{
		return mZipAssetFile;//第一次解压全部
	}
	
	/**
	 * Returns the active network's type, or -1 when there is no ConnectivityManager or no active
	 * network.
	 */
	public static int get_network()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
		
		return ( connectivityManager != null && netInfo != null ) ? netInfo.getType() : -1;
	}

	public static void openBrowser(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		
		intent.setData(Uri.parse(url));
		
		mContext.startActivity(intent);
	}

	/**
	 * The second EXTRA_SHORTCUT_INTENT replaces the first, so the shortcut broadcast to the
	 * launcher opens GameActivity.
	 */
	private void AddShortCut()
	{
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
	 
		// 快捷方式的名称
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		// 快捷方式是否允许重复创建
		shortcut.putExtra("duplicate", false);
		ComponentName comp = new ComponentName(getPackageName(),"." + getLocalClassName());
		
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));
	 
		// 快捷方式的图标
		Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
	 
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(getApplicationContext(), GameActivity.class));
	 
		sendBroadcast(shortcut);
	}
}
