/*
 * Tests Util's little-endian encoding. Int, long and string values written to a stream read back
 * unchanged. An empty string reads back as null. Streams too short for a value give 0 or null.
 */
package com.meldatra.wg.tw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class UtilTest
{
	@Test
	public void valuesRoundTripLittleEndian() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Util.WriteInt(out, -123456);
		Util.WriteLong(out, 0x0102030405060708L);
		Util.WriteString(out, "名前 é");
		Util.WriteString(out, "");

		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		assertEquals(-123456, Util.ReadInt(in));
		assertEquals(Long.valueOf(0x0102030405060708L), Util.ReadLong(in));
		assertEquals("名前 é", Util.ReadString(in));
		assertNull(Util.ReadString(in));
		// 0x12345678 is written low byte first: 78 56 34 12.
		assertArrayEquals(new byte[] { 0x78, 0x56, 0x34, 0x12 }, Util.IntToByte(0x12345678));
	}

	@Test
	public void tooFewBytesReadAsZeroOrNull() throws Exception
	{
		assertEquals(0, Util.ReadInt(new ByteArrayInputStream(new byte[3])));
		assertEquals(Long.valueOf(0), Util.ReadLong(new ByteArrayInputStream(new byte[7])));
		// A length prefix of 5 followed by only two bytes gives null.
		assertNull(Util.ReadString(new ByteArrayInputStream(new byte[] { 5, 0, 0, 0, 'a', 'b' })));
	}
}
