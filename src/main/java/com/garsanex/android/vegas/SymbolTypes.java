/*
 * Maps a symbol id to a category number: ids 0x20 to 0x28 give 1, ids 0x30 to 0x34 give 2, ids
 * 0x10 to 0x14 give 3, and any other id gives 0.
 */
package com.garsanex.android.vegas;

public final class SymbolTypes {
	public static int getSymbolType(int id)
	{
		int result;
		
		result = 0;
		
		switch (id) {
		case 0x0020:
		case 0x0021:
		case 0x0022:
		case 0x0023:
		case 0x0024:
		case 0x0025:
		case 0x0026:
		case 0x0027:
		case 0x0028:
			result = 1;
			break;
		case 0x0030:
		case 0x0031:
		case 0x0032:
		case 0x0033:
		case 0x0034:
			result = 2;
			break;
		case 0x0010:
		case 0x0011:
		case 0x0012:
		case 0x0013:
		case 0x0014:
			result = 3;
			break;
		}
		
		return result;
	}
}
