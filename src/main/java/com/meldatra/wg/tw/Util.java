/*
 * Little-endian binary encoding of ints, longs and length-prefixed UTF-8 strings on streams. The
 * write methods emit a 4-byte int, an 8-byte long, or a string as a 4-byte length followed by its
 * bytes, and the read methods reverse this. The readers check available() first and return 0 or
 * null when there are too few bytes.
 */
package com.meldatra.wg.tw;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Util
{
	public static int ByteToInt(byte[] bytes)
	{
		if ( bytes == null || bytes.length < 4 )
		{
			return 0;
		}
		int rtnValue = 0;
		// Byte 0 is the least significant: {0x01,0x02,0x00,0x00} gives 0x0201 = 513. Masking with
		// 0xFF stops negative bytes from sign-extending over the higher bits.
		rtnValue = (bytes[0] & 0xFF) << 8 * 0;
		rtnValue |= (bytes[1] & 0xFF) << 8 * 1;
		rtnValue |= (bytes[2] & 0xFF) << 8 * 2;
		rtnValue |= (bytes[3] & 0xFF) << 8 * 3;
		return rtnValue;
	}

	public static byte[] IntToByte(int value)
	{
		byte[] rtnValue = new byte[Integer.SIZE / Byte.SIZE];
		// The low byte goes first, e.g. 513 gives {0x01,0x02,0x00,0x00}, matching ByteToInt.
		rtnValue[0] = (byte) (value >> 8 * 0);
		rtnValue[1] = (byte) (value >> 8 * 1);
		rtnValue[2] = (byte) (value >> 8 * 2);
		rtnValue[3] = (byte) (value >> 8 * 3);
		return rtnValue;
	}

	public static long ByteToLong(byte[] bytes)
	{
		if ( bytes == null || bytes.length < 8 )
		{
			return 0l;
		}
		long rtnValue = 0;
		// Each byte is widened to long before the shift, so shifts of 32 and more keep their bits.
		rtnValue = ((long) bytes[0] & 0xFF) << 8 * 0;        
		rtnValue |= ((long) bytes[1] & 0xFF) << 8 * 1;
		rtnValue |= ((long) bytes[2] & 0xFF) << 8 * 2;
		rtnValue |= ((long) bytes[3] & 0xFF) << 8 * 3;
		rtnValue |= ((long) bytes[4] & 0xFF) << 8 * 4;
		rtnValue |= ((long) bytes[5] & 0xFF) << 8 * 5;
		rtnValue |= ((long) bytes[6] & 0xFF) << 8 * 6;
		rtnValue |= ((long) bytes[7] & 0xFF) << 8 * 7;
		return rtnValue;
	}

	/**
	 * The parameter is a boxed Long, so null throws on unboxing. WriteLong's primitive argument is
	 * boxed automatically.
	 */
	public static byte[] LongToByte(Long value)
	{
		byte[] rtnValue = new byte[Long.SIZE / Byte.SIZE];
		rtnValue[0] = (byte) (value >> 8 * 0);
		rtnValue[1] = (byte) (value >> 8 * 1);
		rtnValue[2] = (byte) (value >> 8 * 2);
		rtnValue[3] = (byte) (value >> 8 * 3);
		rtnValue[4] = (byte) (value >> 8 * 4);
		rtnValue[5] = (byte) (value >> 8 * 5);
		rtnValue[6] = (byte) (value >> 8 * 6);
		rtnValue[7] = (byte) (value >> 8 * 7);
		return rtnValue;
	}

	public static String ByteToString(byte[] bytes) throws UnsupportedEncodingException
	{
		if ( bytes != null )
		{
			return new String(bytes, "UTF-8");
		}
		return null;
	}

	public static byte[] StringToBytes(String v)
	{ 
		return v != null ? v.getBytes() : null;
	}

	public static String ReadString(InputStream input) throws IOException
	{
		String str = null;
		if ( input != null )
		{
			int size = ReadInt(input);
			// A non-positive or too-large length returns null, and so does a short read. In each
			// case the four length bytes have already been consumed.
			if ( size > 0 && input.available() >= size )
			{
				byte[] bytes = new byte[size];
				if ( input.read(bytes) == size )
				{
					str = ByteToString(bytes);
				}
			}
		}
		return str;
	}

	public static Boolean WriteString(OutputStream output, String value) throws IOException
	{
		if ( output == null )
		{
			// A null stream returns null here, while WriteInt and WriteLong return false.
			return null;
		}
		// Null is written as length 0 with no bytes, and ReadString returns that as null because
		// it requires size > 0.
		value = value == null ? "" : value;
		byte[] dataValue = Util.StringToBytes(value);
		Util.WriteInt(output, dataValue.length);
		output.write(dataValue);
		return true;
	}

	public static int ReadInt(InputStream input) throws IOException
	{
		// With fewer than 4 bytes available, nothing is consumed and 0 is returned, which cannot
		// be told apart from a stored 0.
		if ( input != null && input.available() >= 4 )
		{
			byte[] bytes = new byte[4];
			input.read(bytes);
			return Util.ByteToInt(bytes);
		}
		return 0;
	}

	public static Boolean WriteInt(OutputStream output, int value) throws IOException
	{
		if ( output == null )
		{
			return false;
		}
		byte[] bytes = Util.IntToByte(value);
		if ( bytes != null )
		{
			output.write(bytes);
			return true;
		}
		return false;
	}

	public static Long ReadLong(InputStream input) throws IOException
	{
		if ( input == null )
		{
			return 0l;
		}
		else if ( input.available() < 8 )
		{
			return 0l;
		}
		byte[] bytes = new byte[8];
		input.read(bytes);
		return Util.ByteToLong(bytes);
	}

	public static Boolean WriteLong(OutputStream output, long value) throws IOException
	{
		if ( output == null )
		{
			return false;
		}
		byte[] bytes = Util.LongToByte(value);
		if ( bytes != null )
		{
			output.write(bytes);
			return true;
		}
		return false;
	}
}
