package com.garsanex.android.common;

/**
 * Object adapter for the Gson that reads a save back: it reads values as MapDeserializer does.
 */
public class ObjectJsonAdapter extends MapDeserializer
{
}
