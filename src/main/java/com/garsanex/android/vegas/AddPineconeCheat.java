package com.garsanex.android.vegas;

final class AddPineconeCheat
	implements Callback
{

	AddPineconeCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "pinecone" to access$5500; RemovePineconeCheat passes the same id to access$5600.
		CheatMenu.access$5500("pinecone");
	}
}
