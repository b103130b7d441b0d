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
		// Passes "pinecone" to removeResource, the counterpart of AddPineconeCheat's addResource
		// call.
		CheatMenu.removeResource("pinecone");
	}
}
