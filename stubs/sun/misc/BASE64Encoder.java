/*
 * Stand-in for the Java 8 JDK-internal sun.misc.BASE64Encoder, which JDK 17
 * no longer has: only what MyDes calls, handed to java.util.Base64's MIME
 * encoder.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

	/**
	 * 编码
	 * 
	 * @param buf
	 *            字节
	 * @return Base64文本, 每行76个字符
	 */
	public String encode(byte[] buf) {
		// Ends lines in CRLF; the JDK 8 class used the platform separator.
		return Base64.getMimeEncoder().encodeToString(buf);
	}
}
