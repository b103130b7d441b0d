/*
 * Turns a Gson tree into plain Java values for Object fields. deserialize ignores the type and
 * context and hands the element to toObject, which recurses through arrays and objects and picks a
 * boxed type for each leaf.
 */
package com.garsanex.android.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Gson adapter for Object values: objects become HashMap, arrays ArrayList, and a number becomes
 * an Integer when it is whole and fits, a Long when whole but larger, a Double otherwise.
 */
public class MapDeserializer implements JsonDeserializer<Object>
{
	public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
	{
		return toObject(json);
	}

	/**
	 * Null or JSON null gives null. The same recursion handles nested lists and maps, so nested
	 * values come out in the same types as the top level.
	 */
	static Object toObject(JsonElement json)
	{
		if (json == null || json.isJsonNull())
			return null;
		if (json.isJsonArray())
		{
			ArrayList list = new ArrayList();
			for (JsonElement item : json.getAsJsonArray())
				list.add(toObject(item));
			return list;
		}
		if (json.isJsonObject())
		{
			HashMap map = new HashMap();
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
				map.put(entry.getKey(), toObject(entry.getValue()));
			return map;
		}
		JsonPrimitive primitive = json.getAsJsonPrimitive();
		if (primitive.isBoolean())
			return Boolean.valueOf(primitive.getAsBoolean());
		if (!primitive.isNumber())
			return primitive.getAsString();
		// Each exact conversion throws when the value has a fraction or is out of range, and the
		// next one is tried: 7 gives Integer 7, 3000000000 a Long, 2.5 a Double, and 2.0 gives
		// Integer 2 because its fraction is zero.
		BigDecimal number = primitive.getAsBigDecimal();
		try
		{
			return Integer.valueOf(number.intValueExact());
		}
		catch (ArithmeticException e)
		{
		}
		try
		{
			return Long.valueOf(number.longValueExact());
		}
		catch (ArithmeticException e)
		{
		}
		return Double.valueOf(number.doubleValue());
	}
}
