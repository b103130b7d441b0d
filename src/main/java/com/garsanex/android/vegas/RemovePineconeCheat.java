package com.garsanex.android.vegas;

final class RemovePineconeCheat
	implements Callback
{

	RemovePineconeCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "pinecone" to access$5600, the counterpart of AddPineconeCheat's access$5500
		// call.
		CheatMenu.access$5600("pinecone");
	}
}
