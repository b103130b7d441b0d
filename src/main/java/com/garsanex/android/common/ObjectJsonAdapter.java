package com.garsanex.android.common;

/**
 * Object adapter for the renamed Gson copy (com.google.b.at). That copy hands on to the real Gson,
 * so the adapter reads values as MapDeserializer does.
 */
public class ObjectJsonAdapter extends MapDeserializer
{
}
