/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding and returns Base64 text, and reverses
 * that in decryption. The key bytes come from a string, and the same bytes also supply the IV.
 * Both operations rebuild the key and cipher on every call from the shared SECRETKEY field, so a
 * key change takes effect on the next call.
 */
package com.alrinix.mydes;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class MyDes {

	// 公钥内容
	private String pub_key;
	// 解码公钥内容
	private byte[] SECRETKEY;
	// Base64解码对象
	private BASE64Decoder base64de = new BASE64Decoder();
	// Base64编码对象
	private BASE64Encoder base64en = new BASE64Encoder();

	/**
	 * The key string is turned into bytes with the platform default charset; it needs at least 8
	 * bytes, or both operations fail and return "".
	 */
	public MyDes(String pub_key) {
		this.pub_key = pub_key;
		SECRETKEY = pub_key.getBytes();
	}

	/**
	 * 加密
	 * 
	 * @param src
	 *            字符串
	 * @return 密文
	 */
	public String encrypt(String src) {
		String ret = "";
		// Null or empty input returns "" without touching the cipher, and any failure below also
		// yields "", so callers cannot tell these cases apart.
		if (src != null && src.length() > 0) {
			try {
				DESKeySpec dks = new DESKeySpec(SECRETKEY);
				// 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
				SecretKeyFactory keyFactory = SecretKeyFactory
						.getInstance("DES");
				SecretKey securekey = keyFactory.generateSecret(dks);
				// Cipher对象实际完成加密操作
				IvParameterSpec spec = new IvParameterSpec(SECRETKEY, 0,
						DESKeySpec.DES_KEY_LEN);
				Cipher encrypt_Cipher = Cipher
						.getInstance("DES/CBC/PKCS5Padding");
				encrypt_Cipher.init(Cipher.ENCRYPT_MODE, securekey, spec);
				// PKCS5 pads to a multiple of 8 bytes, e.g. the 11-byte "sample-user" becomes 16
				// cipher bytes, which Base64 encodes as 24 characters.
				byte[] dest = encrypt_Cipher.doFinal(src.getBytes());
				// 输出密文
				ret = base64en.encode(dest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	/**
	 * 解密
	 * 
	 * @param src
	 *            密文
	 * @return 明文
	 */
	public String decrypt(String src) {
		String ret = "";
		if (src != null && src.length() > 0) {
			try {
				DESKeySpec dks = new DESKeySpec(SECRETKEY);
				// 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
				SecretKeyFactory keyFactory = SecretKeyFactory
						.getInstance("DES");
				SecretKey securekey = keyFactory.generateSecret(dks);
				// Cipher对象实际完成解密操作
				IvParameterSpec spec = new IvParameterSpec(SECRETKEY, 0,
						DESKeySpec.DES_KEY_LEN);
				Cipher decrypt_Cipher = Cipher
						.getInstance("DES/CBC/PKCS5Padding");
				decrypt_Cipher.init(Cipher.DECRYPT_MODE, securekey, spec);
				// 真正开始解密操作
				byte[] buf = base64de.decodeBuffer(src);
				// A wrong key or altered text usually fails the padding check here, ending in the
				// catch and "".
				byte[] dest = decrypt_Cipher.doFinal(buf);

				ret = new String(dest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	public static String getComKey() {
		return "CHANGEME";
	}

	public BASE64Decoder getBase64de() {
		return base64de;
	}

	public void setBase64de(BASE64Decoder base64de) {
		this.base64de = base64de;
	}

	public BASE64Encoder getBase64en() {
		return base64en;
	}

	public void setBase64en(BASE64Encoder base64en) {
		this.base64en = base64en;
	}

	public String getPub_key() {
		return pub_key;
	}

	public void setPub_key(String pub_key) {
		this.pub_key = pub_key;
		// Keeps the key bytes in step with the string, which setSECRETKEY does not do for pub_key.
		SECRETKEY = pub_key.getBytes();
	}

	public byte[] getSECRETKEY() {
		return SECRETKEY;
	}

	public void setSECRETKEY(byte[] sECRETKEY) {
		SECRETKEY = sECRETKEY;
	}

	public static void main(String[] args) {
		String key = getComKey();
		System.out.println("key:" + key);
		MyDes des = new MyDes(key);
		des.setBase64de(new BASE64Decoder());
		des.setBase64en(new BASE64Encoder());
		String[] arr = new String[] { "sample-user", "123123",
				"000000000000000", "10000000000", };
		for (String str : arr) {
			System.out.println(des.decrypt(des.encrypt(str)));
		}
		String test = "sample_test_测试_123123";
		String str = des.encrypt(test);
		System.out.println(str);
		// The same key is set again, so the decryption below matches.
		des.setPub_key(key);
		System.out.println(des.decrypt(str));
	}
}
