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
		// Passes "pinecone" to addResource; RemovePineconeCheat passes the same id to removeResource.
		CheatMenu.addResource("pinecone");
	}
}
