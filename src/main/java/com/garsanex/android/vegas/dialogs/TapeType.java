/*
 * Three constants whose value field equals their ordinal, from 0 to 2.
 */
package com.garsanex.android.vegas.dialogs;

public enum TapeType
{
	TAPE1(0), TAPE2(1), TAPE3(2);

	int value = 0;

	private TapeType(int value)
	{
		this.value = value;
	}
}
