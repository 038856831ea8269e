/*
 * Creates directory chains and loads raw Android resources into memory. mkdir works recursively:
 * it first makes sure the parent path exists, then creates the leaf. mkFileDir strips the last
 * path component, so a file's folders exist before the file is opened. getRawFile returns a
 * resource's bytes, or null when reading fails.
 */
package com.meldatra.wg.tw;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil 
{
	public static boolean mkdir(String filePath)
	{
		if(filePath == null || filePath.length() < 1)
		{
			return false;
		}
		
		boolean result = false;
		
		File file = new File(filePath);
		
		// Recursion stops at the first ancestor that exists. For example, if "/sd" exists,
		// "/sd/a/b" creates "/sd/a" and then "/sd/a/b", and a failure at any level returns false
		// up the chain.
		if(!file.exists())
		{
			// 不存在
			if(filePath.lastIndexOf(File.separatorChar) == -1)
			{
				// 是根节点
				if(file.mkdir() && file.isDirectory())
				{
					result = true;
				}
			}
			else
			{
				// 不是根节点
				if(mkdir(filePath.substring(0, filePath.lastIndexOf(File.separator))))
				{
					if(file.mkdir() && file.isDirectory())
					{
						result = true;
					}
				}
			}
		}
		else
		{
			// An existing path counts as success, even when it is a file rather than a directory.
			result = true;
		}
		
		return result;
	}
	
	public static boolean mkFileDir(String filePath)
	{
		if(filePath == null || filePath.length() < 1 || filePath.lastIndexOf(File.separator) == -1)
		{
			return false;	
		}
		
		// For example, "/sd/game/init.dat" becomes mkdir("/sd/game"). A bare name with no
		// separator was already rejected above.
		return mkdir(filePath.substring(0, filePath.lastIndexOf(File.separator)));
	}

	public static byte[] getRawFile(Context context, int id)
	{
		byte[] buffer = null;

		try
		{
			InputStream in = context.getResources().openRawResource(id);

			if (in != null)
			{
				int length = in.available();
				buffer = new byte[length];
				// A read that returns -1 straight away gives null instead of an empty array.
				if ( in.read(buffer, 0, length) == -1 )
				{
					buffer = null;
				}
				else
				{
					in.close();
				}
				
			}
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			buffer = null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			buffer = null;
		}
		catch ( OutOfMemoryError e )
		{
			e.printStackTrace();
			buffer = null;
		}

		return buffer;
	}
}
