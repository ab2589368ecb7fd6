/*
 * Wraps a non-empty byte array and converts it to and from text: a bit string, lowercase hex, a
 * 32-symbol alphabet (0-9a-v) and a 64-symbol alphabet (0-9a-zA-Z+-). Every encoder starts from
 * getBinaryForm, which gives exactly eight '0'/'1' characters per byte. It pads that string at the
 * front with zeros up to a multiple of the group width via getFillLength, then maps each group to
 * one symbol through an if/else chain. Every decoder works in reverse: it expands each symbol to a
 * fixed-width bit group and drops leading bits until the length is a multiple of 8. decode2DForm
 * then packs the bits into bytes and builds a new Binary. Error texts come from a resource bundle
 * that is loaded once, when the class is initialised.
 */
package org.galnelia.nuda.tools.util.binary;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instances keep their bytes in a private array that only the constructor assigns, and the array
 * is copied both on the way in and on the way out. So no caller ever holds a reference to the
 * stored bytes.
 */
public class Binary {
	/**
	 * Never null or empty once the constructor returns, because the constructor rejects both cases
	 * before assigning this field.
	 */
	private byte[] binaryArray = null;
	/**
	 * Shared by all instances and static methods; it supplies the localized text for every
	 * IllegalArgumentException thrown here, looked up by keys such as err_message01.
	 */
	private static ResourceBundle rb = null;
	/**
	 * Padding character used to left-fill nibble strings and whole bit strings up to a group
	 * width.
	 */
	private static final String ZERO = "0";
	
	static {
		// The bundle base name is the class's canonical name, so the properties file must sit in
		// the same package path. If ResourceBundle cannot find it, getBundle throws
		// MissingResourceException, class initialisation fails, and the class becomes unusable.
		rb = ResourceBundle.getBundle(Binary.class.getCanonicalName());
	}
	
	/**
	 * The null check comes before the length check, so a null argument reports err_message01
	 * rather than failing on .length. A zero-length array reports err_message02; every decoder
	 * depends on this when its input yields no whole byte.
	 */
	public Binary(byte[] binaryArray) {
		if (binaryArray == null) {
			throw new IllegalArgumentException(rb.getString("err_message01"));
		}
		
		if(binaryArray.length == 0) {
			throw new IllegalArgumentException(rb.getString("err_message02"));			
		}
		
		// Copying keeps later writes to the caller's array from changing this instance.
		this.binaryArray = Arrays.copyOf(binaryArray, binaryArray.length);
	}
	
	/**
	 * Returns a fresh copy on each call, so the caller may modify the result freely. Because of
	 * this, methods that iterate over getSource() also pay for one array copy per call.
	 */
	public byte[] getSource() {
		return Arrays.copyOf(this.binaryArray, this.binaryArray.length);
	}

	public Binary and(Binary binary) {
		// A null operand is rejected with err_message05; the same message key is used by or and
		// xor.
		if(binary == null) {
			throw new IllegalArgumentException(rb.getString("err_message05"));
		}
		
		return null;
	}

	public Binary or(Binary binary) {
		if(binary == null) {
			throw new IllegalArgumentException(rb.getString("err_message05"));
		}
		
		return null;		
	}

	public Binary not() {
		return null;
	}

	public Binary xor(Binary binary) {
		if(binary == null) {
			throw new IllegalArgumentException(rb.getString("err_message05"));
		}
		
		return null;				
	}

	/**
	 * get binary form expression.<br/>
	 * ex) 0x42 -> "01000010"
	 * 
	 * @return binary form expression.
	 */
	public String getBinaryForm() {
		// Builds eight characters per byte, most significant bit first. The result length is
		// therefore always 8 × byte count, and the 4-, 5- and 6-bit group encoders rely on that.
		StringBuilder builder = new StringBuilder();
		
		// Iterates a copy of the stored bytes, since getSource copies on every call.
		for(byte b: this.getSource()) {
			// b is sign-extended to int when promoted, but masking with 0xF0 before the shift
			// keeps only bits 4–7, so the value is 0..15 even for negative bytes. Example: 0xDE
			// (−34) & 0xF0 = 0xD0, >> 4 = 13, giving "1101".
			String upper = Integer.toBinaryString((b & 0xF0) >> 4);
			// Integer.toBinaryString drops leading zeros, so the low nibble of 0x42 (value 2)
			// yields "10" and must be padded to "0010" below.
			String under = Integer.toBinaryString((b & 0x0F));
			
			StringBuilder upperBuilder = new StringBuilder();
			// Integer.toBinaryString never returns an empty string (0 gives "0"), so this branch
			// and the one for the lower nibble always run.
			if(upper.length() != 0) {
				// Pads each nibble to exactly four characters. Example: upper nibble of 0x42 is 4,
				// toBinaryString gives "100", getFillLength("100", 4) = 1, so the result is
				// "0100".
				int fill = this.getFillLength(upper, 4);
				for(int j = 0; j < fill; j++) {
					upperBuilder.append(ZERO);
				}
				
				upperBuilder.append(upper);
				
				builder.append(upperBuilder.toString());
			}
			
			StringBuilder underBuilder = new StringBuilder();
			if(under.length() != 0) {
				int fill = this.getFillLength(under, 4);
				for(int j = 0; j < fill; j++) {
					underBuilder.append(ZERO);
				}
				
				underBuilder.append(under);
				
				builder.append(underBuilder.toString());
				
			}
			
		}
		return builder.toString();
	}
	
	/**
	 * get Hexadecimal form expression.<br/>
	 * ex) byte )(1101)(1110) -> "de"
	 * @return hexadecimal form expression.
	 */
	public String getHexForm() {
		// Hex form needs no front padding, because the bit string length is a multiple of 8 and so
		// of 4. The result has two lowercase hex characters per byte.
		StringBuilder b = new StringBuilder();
		
		String binForm = this.getBinaryForm();
		
        // find() walks the bit string left to right in non-overlapping 4-character chunks. Because
        // the string holds only 0/1 and its length divides by 4, the chunks tile it with no gaps.
        Pattern p = Pattern.compile("([01]{4})");
        Matcher m = p.matcher(binForm);
        while(m.find()){
            String digit = m.group(1);
            
            // Each of the 16 possible nibbles has a branch, so every chunk appends exactly one
            // character.
            if("0000".equals(digit)) {
            	b.append("0");
            }
            else if("0001".equals(digit)) {
            	b.append("1");
            }
            else if("0010".equals(digit)) {
            	b.append("2");
            }
            else if("0011".equals(digit)) {
            	b.append("3");
            }
            else if("0100".equals(digit)) {
            	b.append("4");
            }
            else if("0101".equals(digit)) {
            	b.append("5");
            }
            else if("0110".equals(digit)) {
            	b.append("6");
            }
            else if("0111".equals(digit)) {
            	b.append("7");
            }
            else if("1000".equals(digit)) {
            	b.append("8");
            }
            else if("1001".equals(digit)) {
            	b.append("9");
            }
            else if("1010".equals(digit)) {
            	b.append("a");
            }
            else if("1011".equals(digit)) {
            	b.append("b");
            }
            else if("1100".equals(digit)) {
            	b.append("c");
            }
            else if("1101".equals(digit)) {
            	b.append("d");
            }
            else if("1110".equals(digit)) {
            	b.append("e");
            }
            else if("1111".equals(digit)) {
            	b.append("f");
            }      	
        }

		return b.toString();		
	}
	
	/**
	 * get 32D form expression.<br/>
	 * ex) byte (01100)(11111) -> "cv"<br/>
	 * The fill-0 is automatically supplement in front.
	 * @return 32D form expression
	 */
	public String get32dForm() {
		// Every byte contributes 8 bits, so the bit count is usually not a multiple of 5 and zeros
		// are added at the front. Example: one byte 0xFF gives "11111111"; 8 % 5 = 3, so fill = 2,
		// giving "0011111111". That splits into "00111" and "11111", which encode as "7v".
		StringBuilder b = new StringBuilder();
		
		String binForm = this.getBinaryForm();
		
		// Add leading zeros.
		int fill = this.getFillLength(binForm, 5);
		// Zeros go in front rather than behind so the numeric value is unchanged. decode32DFrom
		// relies on this when it strips leading bits back to a multiple of 8.
		StringBuilder tmp = new StringBuilder();
		for(int i = 0; i < fill; i++) {
			tmp.append(ZERO);
		}
		tmp.append(binForm);
		
		binForm = tmp.toString();
		
        // After padding, the length is a multiple of 5 and the string holds only 0/1. So the 5-bit
        // chunks found here cover it completely, and each maps to one of 32 symbols 0-9 then a-v.
        Pattern p = Pattern.compile("([01]{5})");
        Matcher m = p.matcher(binForm);
        // All 32 five-bit values have a branch, so each chunk appends exactly one symbol. Output
        // length is ceil(8n / 5) for n bytes; two bytes (16 bits) pad to 20 and give four symbols.
        while(m.find()){
            String digit = m.group(1);
            
            if("00000".equals(digit)) {
            	b.append("0");
            }
            else if("00001".equals(digit)) {
            	b.append("1");
            }
            else if("00010".equals(digit)) {
            	b.append("2");
            }
            else if("00011".equals(digit)) {
            	b.append("3");
            }
            else if("00100".equals(digit)) {
            	b.append("4");
            }
            else if("00101".equals(digit)) {
            	b.append("5");
            }
            else if("00110".equals(digit)) {
            	b.append("6");
            }
            else if("00111".equals(digit)) {
            	b.append("7");
            }
            else if("01000".equals(digit)) {
            	b.append("8");
            }
            else if("01001".equals(digit)) {
            	b.append("9");
            }
            else if("01010".equals(digit)) {
            	b.append("a");
            }
            else if("01011".equals(digit)) {
            	b.append("b");
            }
            else if("01100".equals(digit)) {
            	b.append("c");
            }
            else if("01101".equals(digit)) {
            	b.append("d");
            }
            else if("01110".equals(digit)) {
            	b.append("e");
            }
            else if("01111".equals(digit)) {
            	b.append("f");
            }
            else if("10000".equals(digit)) {
            	b.append("g");
            }
            else if("10001".equals(digit)) {
            	b.append("h");
            }
            else if("10010".equals(digit)) {
            	b.append("i");
            }
            else if("10011".equals(digit)) {
            	b.append("j");
            }
            else if("10100".equals(digit)) {
            	b.append("k");
            }
            else if("10101".equals(digit)) {
            	b.append("l");
            }
            else if("10110".equals(digit)) {
            	b.append("m");
            }
            else if("10111".equals(digit)) {
            	b.append("n");
            }
            else if("11000".equals(digit)) {
            	b.append("o");
            }
            else if("11001".equals(digit)) {
            	b.append("p");
            }
            else if("11010".equals(digit)) {
            	b.append("q");
            }
            else if("11011".equals(digit)) {
            	b.append("r");
            }
            else if("11100".equals(digit)) {
            	b.append("s");
            }
            else if("11101".equals(digit)) {
            	b.append("t");
            }
            else if("11110".equals(digit)) {
            	b.append("u");
            }
            else if("11111".equals(digit)) {
            	b.append("v");
            }
        }

		return b.toString();
	}

	/**
	 * get 64D form expression.<br/>
	 * ex) byte (111111)(111111) -> "--"<br/>
	 * The fill-0 is automatically supplement in front.
	 * @return 64D form expression
	 */
	public String get64dForm() {
		// Uses the same front-padding scheme as the 32-symbol form, with 6-bit groups. Example:
		// one byte 0xFF gives 8 bits; 8 % 6 = 2, so fill = 4, giving "000011111111". That splits
		// into "000011" and "111111", which encode as "3-".
		StringBuilder b = new StringBuilder();
		
		String binForm = this.getBinaryForm();
		
		// Add leading zeros.
		int fill = this.getFillLength(binForm, 6);
		// These leading zeros are the bits that decode64DFrom strips again with length % 8.
		StringBuilder tmp = new StringBuilder();
		for(int i = 0; i < fill; i++) {
			tmp.append(ZERO);
		}
		tmp.append(binForm);
		
		binForm = tmp.toString();
		
        // Each 6-bit chunk maps in order to 0-9, a-z, A-Z, '+', '-'. That is 64 branches covering
        // all values, so one symbol is appended per chunk. Three bytes (24 bits) need no padding
        // and give exactly four symbols.
        Pattern p = Pattern.compile("([01]{6})");
        Matcher m = p.matcher(binForm);
        while(m.find()){
            String digit = m.group(1);
            
            if("000000".equals(digit)) {
            	b.append("0");
            }
            else if("000001".equals(digit)) {
            	b.append("1");
            }
            else if("000010".equals(digit)) {
            	b.append("2");
            }
            else if("000011".equals(digit)) {
            	b.append("3");
            }
            else if("000100".equals(digit)) {
            	b.append("4");
            }
            else if("000101".equals(digit)) {
            	b.append("5");
            }
            else if("000110".equals(digit)) {
            	b.append("6");
            }
            else if("000111".equals(digit)) {
            	b.append("7");
            }
            else if("001000".equals(digit)) {
            	b.append("8");
            }
            else if("001001".equals(digit)) {
            	b.append("9");
            }
            else if("001010".equals(digit)) {
            	b.append("a");
            }
            else if("001011".equals(digit)) {
            	b.append("b");
            }
            else if("001100".equals(digit)) {
            	b.append("c");
            }
            else if("001101".equals(digit)) {
            	b.append("d");
            }
            else if("001110".equals(digit)) {
            	b.append("e");
            }
            else if("001111".equals(digit)) {
            	b.append("f");
            }
            else if("010000".equals(digit)) {
            	b.append("g");
            }
            else if("010001".equals(digit)) {
            	b.append("h");
            }
            else if("010010".equals(digit)) {
            	b.append("i");
            }
            else if("010011".equals(digit)) {
            	b.append("j");
            }
            else if("010100".equals(digit)) {
            	b.append("k");
            }
            else if("010101".equals(digit)) {
            	b.append("l");
            }
            else if("010110".equals(digit)) {
            	b.append("m");
            }
            else if("010111".equals(digit)) {
            	b.append("n");
            }
            else if("011000".equals(digit)) {
            	b.append("o");
            }
            else if("011001".equals(digit)) {
            	b.append("p");
            }
            else if("011010".equals(digit)) {
            	b.append("q");
            }
            else if("011011".equals(digit)) {
            	b.append("r");
            }
            else if("011100".equals(digit)) {
            	b.append("s");
            }
            else if("011101".equals(digit)) {
            	b.append("t");
            }
            else if("011110".equals(digit)) {
            	b.append("u");
            }
            else if("011111".equals(digit)) {
            	b.append("v");
            }
            else if("100000".equals(digit)) {
            	b.append("w");
            }
            else if("100001".equals(digit)) {
            	b.append("x");
            }
            else if("100010".equals(digit)) {
            	b.append("y");
            }
            else if("100011".equals(digit)) {
            	b.append("z");
            }
            else if("100100".equals(digit)) {
            	b.append("A");
            }
            else if("100101".equals(digit)) {
            	b.append("B");
            }
            else if("100110".equals(digit)) {
            	b.append("C");
            }
            else if("100111".equals(digit)) {
            	b.append("D");
            }
            else if("101000".equals(digit)) {
            	b.append("E");
            }
            else if("101001".equals(digit)) {
            	b.append("F");
            }
            else if("101010".equals(digit)) {
            	b.append("G");
            }
            else if("101011".equals(digit)) {
            	b.append("H");
            }
            else if("101100".equals(digit)) {
            	b.append("I");
            }
            else if("101101".equals(digit)) {
            	b.append("J");
            }
            else if("101110".equals(digit)) {
            	b.append("K");
            }
            else if("101111".equals(digit)) {
            	b.append("L");
            }
            else if("110000".equals(digit)) {
            	b.append("M");
            }
            else if("110001".equals(digit)) {
            	b.append("N");
            }
            else if("110010".equals(digit)) {
            	b.append("O");
            }
            else if("110011".equals(digit)) {
            	b.append("P");
            }
            else if("110100".equals(digit)) {
            	b.append("Q");
            }
            else if("110101".equals(digit)) {
            	b.append("R");
            }
            else if("110110".equals(digit)) {
            	b.append("S");
            }
            else if("110111".equals(digit)) {
            	b.append("T");
            }
            else if("111000".equals(digit)) {
            	b.append("U");
            }
            else if("111001".equals(digit)) {
            	b.append("V");
            }
            else if("111010".equals(digit)) {
            	b.append("W");
            }
            else if("111011".equals(digit)) {
            	b.append("X");
            }
            else if("111100".equals(digit)) {
            	b.append("Y");
            }
            else if("111101".equals(digit)) {
            	b.append("Z");
            }
            else if("111110".equals(digit)) {
            	b.append("+");
            }
            else if("111111".equals(digit)) {
            	b.append("-");
            }
        }

		return b.toString();
	}
	
	/**
	 * get Binary.<br/>
	 * ex) "--" -> byte (111111)(111111)<br/>
	 * Leading bits beyond a whole number of bytes are dropped.
	 * @param source 64D form expression
	 * @return Binary
	 */
		public static Binary decode64DFrom(String source) {
	        // The first pattern validates the whole string and the second pulls out one symbol at
	        // a time. The '+' and '-' are escaped so they are literal characters inside the class.
	        Pattern p = Pattern.compile("([0-9a-zA-Z\\+\\-])+");
	        Pattern digitPattern = Pattern.compile("([0-9a-zA-Z\\+\\-]{1})");
	        Matcher m = p.matcher(source);
	        StringBuilder b = new StringBuilder();
	        
	        // matches() requires the entire input to be allowed symbols, and the trailing +
	        // requires at least one. So an empty string or any stray character is rejected with
	        // err_message03 before any decoding happens.
	        if(!m.matches()) {
	        	throw new IllegalArgumentException(rb.getString("err_message03"));
	        }
	        
	        // Reuses the variable for a single-symbol matcher. Validation has passed, so find()
	        // visits every character in order.
	        m = digitPattern.matcher(source);
	        while(m.find()){
	            String digit = m.group(1);
	            
	            // Each symbol expands to the exact 6-bit group that get64dForm produced for it, so
	            // this chain is the inverse of that encoder's table.
	            if("0".equals(digit)) {
	            	b.append("000000");
	            }
	            else if("1".equals(digit)) {
	            	b.append("000001");
	            }
	            else if("2".equals(digit)) {
	            	b.append("000010");
	            }
	            else if("3".equals(digit)) {
	            	b.append("000011");
	            }
	            else if("4".equals(digit)) {
	            	b.append("000100");
	            }
	            else if("5".equals(digit)) {
	            	b.append("000101");
	            }
	            else if("6".equals(digit)) {
	            	b.append("000110");
	            }
	            else if("7".equals(digit)) {
	            	b.append("000111");
	            }
	            else if("8".equals(digit)) {
	            	b.append("001000");
	            }
	            else if("9".equals(digit)) {
	            	b.append("001001");
	            }
	            else if("a".equals(digit)) {
	            	b.append("001010");
	            }
	            else if("b".equals(digit)) {
	            	b.append("001011");
	            }
	            else if("c".equals(digit)) {
	            	b.append("001100");
	            }
	            else if("d".equals(digit)) {
	            	b.append("001101");
	            }
	            else if("e".equals(digit)) {
	            	b.append("001110");
	            }
	            else if("f".equals(digit)) {
	            	b.append("001111");
	            }
	            else if("g".equals(digit)) {
	            	b.append("010000");
	            }
	            else if("h".equals(digit)) {
	            	b.append("010001");
	            }
	            else if("i".equals(digit)) {
	            	b.append("010010");
	            }
	            else if("j".equals(digit)) {
	            	b.append("010011");
	            }
	            else if("k".equals(digit)) {
	            	b.append("010100");
	            }
	            else if("l".equals(digit)) {
	            	b.append("010101");
	            }
	            else if("m".equals(digit)) {
	            	b.append("010110");
	            }
	            else if("n".equals(digit)) {
	            	b.append("010111");
	            }
	            else if("o".equals(digit)) {
	            	b.append("011000");
	            }
	            else if("p".equals(digit)) {
	            	b.append("011001");
	            }
	            else if("q".equals(digit)) {
	            	b.append("011010");
	            }
	            else if("r".equals(digit)) {
	            	b.append("011011");
	            }
	            else if("s".equals(digit)) {
	            	b.append("011100");
	            }
	            else if("t".equals(digit)) {
	            	b.append("011101");
	            }
	            else if("u".equals(digit)) {
	            	b.append("011110");
	            }
	            else if("v".equals(digit)) {
	            	b.append("011111");
	            }
	            else if("w".equals(digit)) {
	            	b.append("100000");
	            }
	            else if("x".equals(digit)) {
	            	b.append("100001");
	            }
	            else if("y".equals(digit)) {
	            	b.append("100010");
	            }
	            else if("z".equals(digit)) {
	            	b.append("100011");
	            }
	            else if("A".equals(digit)) {
	            	b.append("100100");
	            }
	            else if("B".equals(digit)) {
	            	b.append("100101");
	            }
	            else if("C".equals(digit)) {
	            	b.append("100110");
	            }
	            else if("D".equals(digit)) {
	            	b.append("100111");
	            }
	            else if("E".equals(digit)) {
	            	b.append("101000");
	            }
	            else if("F".equals(digit)) {
	            	b.append("101001");
	            }
	            else if("G".equals(digit)) {
	            	b.append("101010");
	            }
	            else if("H".equals(digit)) {
	            	b.append("101011");
	            }
	            else if("I".equals(digit)) {
	            	b.append("101100");
	            }
	            else if("J".equals(digit)) {
	            	b.append("101101");
	            }
	            else if("K".equals(digit)) {
	            	b.append("101110");
	            }
	            else if("L".equals(digit)) {
	            	b.append("101111");
	            }
	            else if("M".equals(digit)) {
	            	b.append("110000");
	            }
	            else if("N".equals(digit)) {
	            	b.append("110001");
	            }
	            else if("O".equals(digit)) {
	            	b.append("110010");
	            }
	            else if("P".equals(digit)) {
	            	b.append("110011");
	            }
	            else if("Q".equals(digit)) {
	            	b.append("110100");
	            }
	            else if("R".equals(digit)) {
	            	b.append("110101");
	            }
	            else if("S".equals(digit)) {
	            	b.append("110110");
	            }
	            else if("T".equals(digit)) {
	            	b.append("110111");
	            }
	            else if("U".equals(digit)) {
	            	b.append("111000");
	            }
	            else if("V".equals(digit)) {
	            	b.append("111001");
	            }
	            else if("W".equals(digit)) {
	            	b.append("111010");
	            }
	            else if("X".equals(digit)) {
	            	b.append("111011");
	            }
	            else if("Y".equals(digit)) {
	            	b.append("111100");
	            }
	            else if("Z".equals(digit)) {
	            	b.append("111101");
	            }
	            else if("+".equals(digit)) {
	            	b.append("111110");
	            }
	            else if("-".equals(digit)) {
	            	b.append("111111");
	            }
	        }
	        
	        // Holds 6 bits per input symbol, most significant first.
	        String binForm = b.toString();
	        
	        // Drops the len % 8 leftmost bits so that whole bytes remain, aligned to the right.
	        // Example: "3-" gives 12 bits "000011111111"; 12 % 8 = 4, so the first four bits go
	        // and "11111111" → 0xFF is left. Those dropped bits are discarded whatever their
	        // value, so "--" decodes to the same 0xFF.
	        int sup = binForm.length() % 8;
	        binForm = binForm.substring(sup, binForm.length());
	               	
	        // When fewer than 8 bits are left (a single symbol gives 6 bits, 6 % 8 = 6, empty
	        // string), decode2DForm builds an empty array and the Binary constructor throws
	        // err_message02.
	        return decode2DForm(binForm);
		}
		
	/**
	 * get Binary.<br/>
	 * ex) "cv" -> byte (01100)(11111)<br/>
	 * Leading bits beyond a whole number of bytes are dropped.
	 * @param source 32D form expression
	 * @return Binary
	 */	
	public static Binary decode32DFrom(String source) {
        // The character class covers exactly the 32 symbols of get32dForm; uppercase letters and
        // w-z are outside it.
        Pattern p = Pattern.compile("([0-9a-v])+");
        Pattern digitPattern = Pattern.compile("([0-9a-v]{1})");
        Matcher m = p.matcher(source);
        StringBuilder b = new StringBuilder();
        
        // An empty string or any symbol outside 0-9a-v fails here with err_message04, before any
        // bits are built.
        if(!m.matches()) {
        	throw new IllegalArgumentException(rb.getString("err_message04"));
        }
        
        m = digitPattern.matcher(source);
        while(m.find()){
            String digit = m.group(1);
            
            if("0".equals(digit)) {
            	b.append("00000");
            }
            else if("1".equals(digit)) {
            	b.append("00001");
            }
            else if("2".equals(digit)) {
            	b.append("00010");
            }
            else if("3".equals(digit)) {
            	b.append("00011");
            }
            else if("4".equals(digit)) {
            	b.append("00100");
            }
            else if("5".equals(digit)) {
            	b.append("00101");
            }
            else if("6".equals(digit)) {
            	b.append("00110");
            }
            else if("7".equals(digit)) {
            	b.append("00111");
            }
            else if("8".equals(digit)) {
            	b.append("01000");
            }
            else if("9".equals(digit)) {
            	b.append("01001");
            }
            else if("a".equals(digit)) {
            	b.append("01010");
            }
            else if("b".equals(digit)) {
            	b.append("01011");
            }
            else if("c".equals(digit)) {
            	b.append("01100");
            }
            else if("d".equals(digit)) {
            	b.append("01101");
            }
            else if("e".equals(digit)) {
            	b.append("01110");
            }
            else if("f".equals(digit)) {
            	b.append("01111");
            }
            else if("g".equals(digit)) {
            	b.append("10000");
            }
            else if("h".equals(digit)) {
            	b.append("10001");
            }
            else if("i".equals(digit)) {
            	b.append("10010");
            }
            else if("j".equals(digit)) {
            	b.append("10011");
            }
            else if("k".equals(digit)) {
            	b.append("10100");
            }
            else if("l".equals(digit)) {
            	b.append("10101");
            }
            else if("m".equals(digit)) {
            	b.append("10110");
            }
            else if("n".equals(digit)) {
            	b.append("10111");
            }
            else if("o".equals(digit)) {
            	b.append("11000");
            }
            else if("p".equals(digit)) {
            	b.append("11001");
            }
            else if("q".equals(digit)) {
            	b.append("11010");
            }
            else if("r".equals(digit)) {
            	b.append("11011");
            }
            else if("s".equals(digit)) {
            	b.append("11100");
            }
            else if("t".equals(digit)) {
            	b.append("11101");
            }
            else if("u".equals(digit)) {
            	b.append("11110");
            }
            else if("v".equals(digit)) {
            	b.append("11111");
            }
        }
        
        // Holds 5 bits per symbol. Example: "7v" gives "0011111111", 10 bits.
        String binForm = b.toString();
        
        // Strips the leading remainder bits. Continuing the example, 10 % 8 = 2, so "00" is
        // removed and "11111111" → 0xFF is left. That round-trips get32dForm for one byte.
        int sup = binForm.length() % 8;
        binForm = binForm.substring(sup, binForm.length());
               	
        return decode2DForm(binForm);
	}
	
	/**
	 * get Binary.<br/>
	 * ex) "de" -> byte (1101)(1110)
	 * @param source 16D form expression.
	 * @return Binary
	 */
	public static Binary decode16DFrom(String source) {
        // Only lowercase hex digits are accepted, matching what getHexForm emits; "DE" would be
        // rejected.
        Pattern p = Pattern.compile("([0-9a-f])+");
        Pattern digitPattern = Pattern.compile("([0-9a-f]{1})");
        Matcher m = p.matcher(source);
        StringBuilder b = new StringBuilder();
        
        // Shares the err_message04 key with the 32-symbol decoder.
        if(!m.matches()) {
        	throw new IllegalArgumentException(rb.getString("err_message04"));
        }
        
        m = digitPattern.matcher(source);
        while(m.find()){
            String digit = m.group(1);
            
            if("0".equals(digit)) {
            	b.append("0000");
            }
            else if("1".equals(digit)) {
            	b.append("0001");
            }
            else if("2".equals(digit)) {
            	b.append("0010");
            }
            else if("3".equals(digit)) {
            	b.append("0011");
            }
            else if("4".equals(digit)) {
            	b.append("0100");
            }
            else if("5".equals(digit)) {
            	b.append("0101");
            }
            else if("6".equals(digit)) {
            	b.append("0110");
            }
            else if("7".equals(digit)) {
            	b.append("0111");
            }
            else if("8".equals(digit)) {
            	b.append("1000");
            }
            else if("9".equals(digit)) {
            	b.append("1001");
            }
            else if("a".equals(digit)) {
            	b.append("1010");
            }
            else if("b".equals(digit)) {
            	b.append("1011");
            }
            else if("c".equals(digit)) {
            	b.append("1100");
            }
            else if("d".equals(digit)) {
            	b.append("1101");
            }
            else if("e".equals(digit)) {
            	b.append("1110");
            }
            else if("f".equals(digit)) {
            	b.append("1111");
            }
        }
        
        String binForm = b.toString();
        
        // With an even number of digits the bit count is already a multiple of 8 and nothing is
        // dropped. With an odd count the first digit's 4 bits are dropped: "abc" decodes to the
        // single byte 0xBC. A single digit leaves nothing and the constructor throws
        // err_message02.
        int sup = binForm.length() % 8;
        binForm = binForm.substring(sup, binForm.length());
               	
        return decode2DForm(binForm);
	}

	/**
	 * get Binary.<br/>
	 * ex) "01000010" -> byte (01000010)
	 * @param source binary form expression.
	 * @return Binary
	 */
	public static Binary decode2DForm(String source) {
		// find() scans for runs of eight 0/1 characters and skips anything that does not fit. So a
		// trailing partial group is ignored, and other characters are jumped over rather than
		// reported. The decoders above always pass a clean string whose length is a multiple of 8.
		Pattern p = Pattern.compile("([01]{8})");
		Matcher m = p.matcher(source);
		
		// Groups are collected first because the byte array size is only known once all matches
		// are counted.
		List<String> digitList = new LinkedList<String>();
		int count = 0;
		
		// Each successful find() consumes 8 characters, so a 16-character input gives two groups
		// and a 10-character input gives one.
		while(m.find()) {
			String digit = m.group(1);
			digitList.add(digit);
		}
		
		// If no group was found, this array is empty and the Binary constructor below rejects it
		// with err_message02.
		byte[] result = new byte[digitList.size()];
		
		for(String digit: digitList) {
			// Each 8-character group splits into its high and low nibble strings; both are always
			// exactly 4 characters of 0/1.
			String upper = digit.substring(0, 4);
			String under = digit.substring(4, 8);
			
			int upp = getIntFromBinForm(upper);
			int und = getIntFromBinForm(under);
			
			// The two nibble values (0..15 each) combine into 0..255, and the cast keeps the low 8
			// bits. Example: "11011110" gives 13 and 14, (13 << 4) | 14 = 222, which is stored as
			// byte −34 (0xDE).
			byte out = (byte)((upp << 4) | und);
			
			result[count] = out;
			count++;
		}
		
		// The constructor copies result again. Its empty-array check is what turns "no complete
		// byte" input into an exception.
		return new Binary(result);
	}
	
	/**
	 * Maps a 4-character bit string to its value 0..15.
	 */
	private static int getIntFromBinForm(String source) {
		int result = 0;
	
		// Any string not listed falls through and leaves result at 0, exactly as "0000" does. Here
		// the only callers pass substrings of an already matched [01]{8} group, so every input
		// hits a branch.
		if("0000".equals(source)) {
			result = 0;
		}
	    else if("0001".equals(source)) {
	    	result = 1;
	    }
	    else if("0010".equals(source)) {
	    	result = 2;
	    }
	    else if("0011".equals(source)) {
	    	result = 3;
	    }
	    else if("0100".equals(source)) {
	    	result = 4;
	    }
	    else if("0101".equals(source)) {
	    	result = 5;
	    }
	    else if("0110".equals(source)) {
	    	result = 6;
	    }
	    else if("0111".equals(source)) {
	    	result = 7;
	    }
	    else if("1000".equals(source)) {
	    	result = 8;
	    }
	    else if("1001".equals(source)) {
	    	result = 9;
	    }
	    else if("1010".equals(source)) {
	    	result = 10;
	    }
	    else if("1011".equals(source)) {
	    	result = 11;
	    }
	    else if("1100".equals(source)) {
	    	result = 12;
	    }
	    else if("1101".equals(source)) {
	    	result = 13;
	    }
	    else if("1110".equals(source)) {
	    	result = 14;
	    }
	    else if("1111".equals(source)) {
	    	result = 15;
	    }

	    return result;	    
	}


	
	/**
	 * Returns how many characters to add so that the length becomes a multiple of baseLength. Null
	 * or empty input gets 0.
	 */
	private int getFillLength(String source, int baseLength) {
		if(source == null || source.isEmpty()) {
			return 0;
		} else {
			// Example: "100" with base 4 gives 4 − (3 % 4) = 1. A 16-character string with base 5
			// gives 5 − 1 = 4, padding it to 20.
			int fill = baseLength - (source.length() % baseLength);
			
			// When the length is already a multiple, the formula yields baseLength itself (for
			// example 8 characters with base 4: 4 − 0 = 4), so it is reset to 0 to avoid adding a
			// whole redundant group of zeros.
			if(fill == baseLength)  {
				fill = 0;
			}
			
		return fill;
		}		
	}

	/**
	 * Returns the size in bits, not bytes. Three stored bytes give 24, which also equals
	 * getBinaryForm().length().
	 */
	public int length() {
		int len = this.getSource().length;
		// Cannot overflow for practical sizes; the byte count would need to exceed
		// Integer.MAX_VALUE / 8 for the product to wrap.
		return len * 8;
	}

}
