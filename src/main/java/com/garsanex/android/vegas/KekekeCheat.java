package com.garsanex.android.vegas;

/**
 * Adds one fake payment under the product id "kekeke".
 */
final class KekekeCheat
		implements Callback {
	@Override
	public void execute() {
		GameState.getInstance().addFakePayment("kekeke");
	}
}
