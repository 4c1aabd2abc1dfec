/*
 * Checks two resource id tables by reflection: read flattens each table's nested type classes into
 * sorted name-to-id maps, which one test compares across tables and another inspects for id
 * layout, while a third reads fixed ids directly.
 */
package com.welberix.quik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

public class ResourceTablesTest {

	private static final Class<?>[] TABLES = {R.class, com.welberix.quik.resources.R.class};

	/**
	 * TreeMaps make the result independent of reflection order, so equal maps mean equal contents;
	 * getInt(null) requires every field to be static and int-convertible.
	 */
	private static Map<String, Map<String, Integer>> read(Class<?> table) throws IllegalAccessException {
		Map<String, Map<String, Integer>> types = new TreeMap<>();
		for (Class<?> type : table.getDeclaredClasses()) {
			Map<String, Integer> ids = new TreeMap<>();
			for (Field field : type.getDeclaredFields()) {
				ids.put(field.getName(), field.getInt(null));
			}
			types.put(type.getSimpleName(), ids);
		}
		return types;
	}

	@Test
	public void callersReadIdsByTypeAndName() {
		assertEquals(0x7f030001, R.layout.webview);
		assertEquals(0x7f02000a, R.drawable.qk_game_load08);
		assertEquals(0x7f030001, com.welberix.quik.resources.R.layout.webview);
		assertEquals(0x7f02000a, com.welberix.quik.resources.R.drawable.qk_game_load08);
	}

	@Test
	public void bothTablesHoldTheSameTypesNamesAndIds() throws Exception {
		assertEquals(read(TABLES[0]), read(TABLES[1]));
	}

	@Test
	public void eachTypeHasItsOwnTypeByteAndEntriesFromZero() throws Exception {
		for (Class<?> table : TABLES) {
			Set<Integer> typeBytes = new HashSet<>();
			for (Map.Entry<String, Map<String, Integer>> type : read(table).entrySet()) {
				List<Integer> ids = new ArrayList<>(type.getValue().values());
				// An empty type has no first id to take its type byte from.
				if (ids.isEmpty()) {
					continue;
				}
				Collections.sort(ids);
				String where = table.getName() + "." + type.getKey();
				assertEquals(where, 0x7f, ids.get(0) >>> 24);
				// The top 16 bits act as the type key, so two types with one key fail here.
				assertTrue(where + " shares its type byte", typeBytes.add(ids.get(0) >>> 16));
				for (int entry = 0; entry < ids.size(); entry++) {
					// Sorted ids must run contiguously from entry 0, so 0x7f02000a must sit at
					// sorted position 10 of its type.
					assertEquals(where, (ids.get(0) & 0xffff0000) | entry, (int) ids.get(entry));
				}
			}
		}
	}
}
