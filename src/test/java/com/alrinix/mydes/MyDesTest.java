/*
 * Checks MyDes against fixed Base64 ciphertexts, round trips, empty results for null, empty or
 * non-ciphertext input, key replacement through setPub_key, and the exact UTF-8 text that main
 * prints.
 */
package com.alrinix.mydes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MyDesTest {

	// openssl des-cbc 的结果, 密钥和IV都是CHANGEME
	private static final String TEST_CIPHER = "IJ7t0f6pIclrwfhLST4xekfPWDuOhlhqUIPWavbDqYQ=";

	/**
	 * JUnit 4 builds a new test instance for each test method, so setPub_key in one test never
	 * changes this key for another.
	 */
	private final MyDes des = new MyDes("CHANGEME");

	@Test
	public void knownAnswersAndLongText() {
		assertEquals("Y+KRDozvC+/LgevLwL2kXg==", des.encrypt("sample-user"));
		assertEquals("bxf0Ouiqv8I=", des.encrypt("123123"));
		assertEquals(TEST_CIPHER, des.encrypt("sample_test_测试_123123"));
		assertEquals("sample_test_测试_123123", des.decrypt(TEST_CIPHER));
		// 密钥超过8字节时只用前8字节
		MyDes longKey = new MyDes("CHANGEME_LONGER");
		assertEquals("bxf0Ouiqv8I=", longKey.encrypt("123123"));
		assertEquals("123123", longKey.decrypt("bxf0Ouiqv8I="));
		// 超过57字节, 密文分多行
		String text = "0123456789abcdefghijklmnopqrstuvwxyz_测试_0123456789abcdefghijklmnopqrstuvwxyz";
		// The 80-byte UTF-8 text pads to 88 bytes, which is 120 Base64 characters, so decrypt must
		// accept the line break that MIME encoding inserts.
		assertEquals(text, des.decrypt(des.encrypt(text)));
	}

	@Test
	public void emptyAndBadInputGiveEmpty() {
		assertEquals("", des.encrypt(null));
		assertEquals("", des.encrypt(""));
		assertEquals("", des.decrypt(null));
		assertEquals("", des.decrypt(""));
		assertEquals("", des.decrypt("not ciphertext"));
	}

	@Test
	public void setPubKeyChangesBothDirections() {
		String cipher = new MyDes("OTHERKEY").encrypt("123123");
		// Only inequality is asserted, because a wrong key may give garbage or an empty string.
		assertNotEquals("123123", des.decrypt(cipher));
		des.setPub_key("OTHERKEY");
		assertEquals(cipher, des.encrypt("123123"));
		assertEquals("123123", des.decrypt(cipher));
	}

	@Test
	public void mainPrintsRoundTrips() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			MyDes.main(new String[0]);
		} finally {
			// Restoring in finally keeps later output out of the buffer even if main throws.
			System.setOut(stdout);
		}
		String[] lines = { "key:CHANGEME", "sample-user", "123123", "000000000000000",
				"10000000000", TEST_CIPHER, "sample_test_测试_123123" };
		// println ends lines with the platform separator.
		String n = System.lineSeparator();
		assertEquals(String.join(n, lines) + n, out.toString("UTF-8"));
	}
}
