/*
 * Stand-in for the Java 8 JDK-internal sun.misc.BASE64Decoder, which JDK 17
 * no longer has: only what MyDes calls, handed to java.util.Base64's MIME
 * decoder.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Decoder {

	/**
	 * 解码
	 * 
	 * @param src
	 *            Base64文本, 可分多行
	 * @return 字节
	 */
	public byte[] decodeBuffer(String src) {
		// Throws no IOException, unlike the JDK 8 method.
		return Base64.getMimeDecoder().decode(src);
	}
}
