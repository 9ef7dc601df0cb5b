package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.apache.commons.codec.binary.Hex;

/**
 * Reversible text encoding with the prefixes "0x" (token replacement, hex and shift), "0u" (url
 * encoding with $ for %) and "0h" (plain hex in CP1252). Text without one of these prefixes passes
 * through unchanged.
 */
public final class UrlCodec {
	
	/** Byte replacements to simplify the url. This are common byte sequences
	 *  that will be replaced by their respective alternatives.
	 */
	private String[] replacements = {"http://www.", "$z", "https://www.", "$y", "https", "$x", "http", "$0", "!!!!!!!!", "$1"};
	
	private String restoreTokens(String inp) {
		String result = inp;
		// Tokens are restored in the same order as the pairs. Input that already contained a token
		// such as "$0" becomes the long form after decoding.
		for (int i = 0; i < replacements.length; i += 2)
			result = result.replace(replacements[i + 1], replacements[i]);
		
		return result;
	}
	
	private String hexEncodeString(String value) {
		try {
			// Uses the platform default charset for the bytes, but iso-8859-1 on decode, so
			// non-ASCII text may not survive the round trip.
			return new String(this.toHex(value.getBytes()).getBytes(), "iso-8859-1");
		}
		catch (UnsupportedEncodingException e) {
			return this.toHex(value.getBytes());
		}
	}
	
	private String hexDecodeString(String value) {
		try {
			return new String(this.fromHex(value), "iso-8859-1");
		}
		catch (UnsupportedEncodingException e) {
			return new String(this.fromHex(value));
		}
	}
	
	/** Transforms the text representation a series of hex byte values
	 *  to their corresponding byte array.
	 *  @param s String with the Hex representation of the byte values
	 *  @return corresponding byte array
	 */
	private static byte[] fromHex(String s) {
		// An odd-length string drops its last character.
		byte[] bts = new byte[s.length() / 2];
		for (int i = 0; i < bts.length; i++) {
			bts[i] = Integer.valueOf(s.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return bts;
	}
	
	/** Returns a text representation of the specified array
	 *  of bytes by interpreting each value as a hex number.
	 *  @param byteArray Array of bytes
	 *  @return String with the hex representation of the array
	 */
	private String toHex(byte[] byteArray) {
		if (byteArray == null) {
			return "";
		}
		
		final StringBuffer hexBuffer = new StringBuffer(2 * byteArray.length);
		for (int i = 0; i < byteArray.length; i++) {
			final byte b = byteArray[i];
			// The & 15 mask keeps negative bytes in range. For example, byte -1 gives "FF".
			hexBuffer.append("0123456789ABCDEF".charAt(b >> 4 & 15))
					.append("0123456789ABCDEF".charAt(b & 15));
		}
		return hexBuffer.toString();
	}
	
	/** Encodes the specified text by performing the following
	 *  two steps :<br/>
	 *  1- perform replacements on the given input<br/>
	 *  2- encode the result using hexadecimal encoding<br/><br/>
	 *  A shift is added to the final encoded text by replacing
	 *  the value of each element of the result with its cyclic
	 *  shift (+n) in the corresponding charset
	 *  @param value String to be encoded
	 *  @return encoded text
	 */
	public final String encodeText(String value) {
		
		// Anything already carrying a codec prefix is returned as is, so encoding twice has no
		// effect.
		if (value.startsWith("0x") || value.startsWith("0u") || value.startsWith("0h")) {
			return value;	// already encoded 
		}
		String enc = value;
		for (int i = 0; i < this.replacements.length; i += 2)
			enc = enc.replace(replacements[i], replacements[i + 1]);
		
		// apply the first encoding
		enc = this.hexEncodeString(enc);
		
		// apply a cyclic shift of +n modulo 16
		StringBuffer hex = new StringBuffer("0x");
		// The shift starts at the hex length mod 16 and grows by one per digit. Example: "4142"
		// (length 4) becomes "0x86A9", since 4+4=8, 1+5=6, 4+6=10 and 2+7=9.
		int index = 0, shift = enc.length() % 16;
		for (int i = 0; i < enc.length(); i++) {
			String unit = enc.substring(i, i + 1);
			// A character outside 0-9 and A-F gives -1 from indexOf, so it still maps to some
			// digit.
			index = ("0123456789ABCDEF".indexOf(unit) + shift++) % 16;
			hex.append("0123456789ABCDEF".substring(index, index + 1));
		}
		
		return hex.toString();
	}
	
	/** Decodes the specified text by using hex decoding in
	 *  conjunction with a shift operation (-n).
	 *  @param enc String to be decoded
	 *  @return decoded text
	 */
	public final String decodeText(String enc) {
		if (enc.startsWith("0u"))
			// encoded using the url encoding
			return decodeUrl(enc);
		if (enc.startsWith("0h")) {
			// encoded using the Hex encoding
			enc = enc.substring(2);
			return hexToCp1252(enc);
		}
		if (!enc.startsWith("0x"))
			return enc;	// not encoded
	
		// perform a shift of -n modulo 16
		int index, shift;
		StringBuffer hex = new StringBuffer();
		enc = enc.substring(2);
		// The start must match the encoder: the encoder used length mod 16, and shift++ % 16 gives
		// the same values. Example: "86A9" becomes "4142" again.
		shift = enc.length();
		for (int i = 0; i < enc.length(); i++) {
			String unit = enc.substring(i, i + 1);
			index = "0123456789ABCDEF".indexOf(unit);
			// The added 16 keeps the result non-negative before the modulo.
			index = (16 + index - (shift++ % 16)) % 16;
			hex.append("0123456789ABCDEF".substring(index, index + 1));
		}

		// apply the second decoding
		return this.restoreTokens(this.hexDecodeString(hex.toString()));
	}
	
	/** Url-encodes the given input using the charset
	 *  'utf-8'. The % character is replaced by a $ char.
	 *  @param value String to be encoded
	 *  @return resulting encoded text
	 */
	public static String encodeUrl(String value) {
		if (value.startsWith("0u"))
			// already encoded
			return value;
		try {
			value = URLEncoder.encode(value, "utf-8");
			// The "0u" prefix marks the text for decodeUrl, and $ replaces % so the result
			// contains no percent signs.
			return "0u" + value.replace("%", "$");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/** Decodes the given url value using standard utf-8
	 *  decoding after turning the $ signs back into % signs.
	 *  @param value String to be decoded
	 *  @return decoded text
	 */
	public static String decodeUrl(String value) {
		if (!value.startsWith("0u"))
			return value;
		String result = value.substring(2);
		// Every $ is turned back to %, including a $ that was already in the source text.
		result = result.replace("$", "%");
		try {
			result = URLDecoder.decode(result, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/** Decodes the specified hex string assuming that its bytes
	 *  are encoded using the <code>CP-1252</code> charset and
	 *  returns the resulting string
	 */
	private static String hexToCp1252(String hex) {
		try {
			byte[] bytes = Hex.decodeHex(hex.toCharArray());
			return new String(bytes, "CP1252");
		}
		catch (Exception e) {
			// Odd-length or non-hex input is reported as IllegalArgumentException.
			throw new IllegalArgumentException("Invalid Hex format!");
		}
	}
	
}
