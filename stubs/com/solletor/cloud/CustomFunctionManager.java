// Small working replacement for the platform library's custom function registry: the engine calls
// a function by id or by key, and the listener kept there answers.
package com.solletor.cloud;

import java.util.HashMap;
import java.util.Map;

public class CustomFunctionManager
{
	private static CustomFunctionManager instance = new CustomFunctionManager();

	private Map<Integer, ICustomFunctionListener> listeners = new HashMap<Integer, ICustomFunctionListener>();
	private Map<String, ICustomFunctionListenerEx> listenersEx = new HashMap<String, ICustomFunctionListenerEx>();

	public interface ICustomFunctionListener
	{
		public boolean CallCustomFunction();
	}

	public interface ICustomFunctionListenerEx
	{
		public boolean CallCustomFunction(String info);
	}

	public static CustomFunctionManager GetInstance()
	{
		return instance;
	}

	public void SetListener(int id, ICustomFunctionListener listener)
	{
		listeners.put(id, listener);
	}

	public void SetListenerEx(String key, ICustomFunctionListenerEx listener)
	{
		listenersEx.put(key, listener);
	}

	public boolean CallCustomFunction(int id)
	{
		ICustomFunctionListener listener = listeners.get(id);
		return listener != null && listener.CallCustomFunction();
	}

	public boolean CallCustomFunctionEx(String key, String info)
	{
		ICustomFunctionListenerEx listener = listenersEx.get(key);
		return listener != null && listener.CallCustomFunction(info);
	}
}
