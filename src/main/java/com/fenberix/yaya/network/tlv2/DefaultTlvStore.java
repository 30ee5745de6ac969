/*
 * Caches, per class, the reflected TLV body fields keyed by tag and the header fields ordered by
 * index. It also maps (moduleId, msgCode) pairs to message classes, so a decoder can find the
 * class for an incoming frame. Both field caches fill lazily on first lookup. addTypeMetaCache
 * fills the body cache eagerly and registers @TlvMsg classes; that registration must happen before
 * getTypeMeta can return them. Each cached result is wrapped unmodifiable, so all callers share
 * one read-only view per class.
 */
package com.fenberix.yaya.network.tlv2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 默认的TLV元数据仓库：缓存每个类型的字段描述，并按(moduleId, msgCode)登记@TlvMsg信令类型
 */
public class DefaultTlvStore implements TlvStore {

	/**
	 * Each value is a TreeMap, so body fields iterate in ascending tag order. TlvCodecUtil writes
	 * the body in that iteration order.
	 */
	private final Map<Class, Map<Integer, TlvFieldMeta>> fieldMetaCache = new ConcurrentHashMap<Class, Map<Integer, TlvFieldMeta>>();

	/**
	 * Sorted by TlvHeaderFieldMeta.compareTo, which compares index only. Two header fields with
	 * the same index compare equal, and the TreeSet keeps only the first one added.
	 */
	private final Map<Class, SortedSet<TlvHeaderFieldMeta>> headerFieldMetaCache = new ConcurrentHashMap<Class, SortedSet<TlvHeaderFieldMeta>>();

	/**
	 * Registered message classes, keyed by the packed long from typeKey.
	 */
	private final Map<Long, Class> typeMetaCache = new ConcurrentHashMap<Long, Class>();

	/**
	 * 登记类型：解析其字段描述；带@TlvMsg的类型同时按(moduleId, msgCode)登记，后登记的同码类型覆盖先登记的
	 */
	public void addTypeMetaCache(Class clazz) throws Exception {
		// Called for its side effect of filling the body-field cache; the returned map is not
		// needed here.
		getTlvFieldMeta(clazz);
		TlvMsg tlvMsg = (TlvMsg) clazz.getAnnotation(TlvMsg.class);
		if (tlvMsg != null) {
			typeMetaCache.put(typeKey(tlvMsg.moduleId(), tlvMsg.msgCode()), clazz);
		}
	}

	/**
	 * 已缓存字段描述的类型数
	 */
	public int getStoreSize() {
		return fieldMetaCache.size();
	}

	@Override
	public Map<Integer, TlvFieldMeta> getTlvFieldMeta(Class clazz) {
		// Check-then-put without a lock. Two threads that miss at the same time each build a map,
		// and the later put replaces the earlier one; both maps describe the same fields.
		Map<Integer, TlvFieldMeta> metas = fieldMetaCache.get(clazz);
		if (metas == null) {
			metas = new TreeMap<Integer, TlvFieldMeta>();
			for (Field field : fieldsOf(clazz)) {
				TlvSignalField signalField = field.getAnnotation(TlvSignalField.class);
				if (signalField != null) {
					field.setAccessible(true);
					// A later field with the same tag replaces an earlier one. Because fieldsOf
					// lists superclass fields first, a subclass field wins over a parent field
					// with the same tag.
					metas.put(signalField.tag(), new TlvFieldMeta(signalField.tag(), signalField.unsigned(), field));
				}
			}
			metas = Collections.unmodifiableMap(metas);
			fieldMetaCache.put(clazz, metas);
		}
		return metas;
	}

	@Override
	public SortedSet<TlvHeaderFieldMeta> getTlvHeaderFieldMeta(Class clazz) {
		SortedSet<TlvHeaderFieldMeta> metas = headerFieldMetaCache.get(clazz);
		if (metas == null) {
			metas = new TreeSet<TlvHeaderFieldMeta>();
			for (Field field : fieldsOf(clazz)) {
				TlvHeaderField headerField = field.getAnnotation(TlvHeaderField.class);
				if (headerField != null) {
					field.setAccessible(true);
					metas.add(new TlvHeaderFieldMeta(headerField.index(), headerField.unsigned(), field));
				}
			}
			metas = Collections.unmodifiableSortedSet(metas);
			headerFieldMetaCache.put(clazz, metas);
		}
		return metas;
	}

	@Override
	public Class getTypeMeta(byte moduleId, int msgCode) {
		return typeMetaCache.get(typeKey(moduleId, msgCode));
	}

	private static Long typeKey(byte moduleId, int msgCode) {
		// Packs the unsigned module id into bits 32-39 and all 32 bits of msgCode below it, so
		// different pairs never share a key. For example, moduleId 3 with msgCode 5 gives
		// 0x0000000300000005, and moduleId (byte) -1 contributes 255 to the upper part.
		return ((long) (moduleId & 0xff) << 32) | (msgCode & 0xffffffffL);
	}

	/**
	 * 类型及其父类声明的实例字段（父类字段在前）
	 */
	private static List<Field> fieldsOf(Class clazz) {
		List<Field> fields = new ArrayList<Field>();
		// Walks from clazz up through its superclasses and stops before Object. Static fields are
		// dropped, so only instance fields are collected.
		for (Class c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			List<Field> declared = new ArrayList<Field>();
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					declared.add(field);
				}
			}
			// Each ancestor's fields are inserted at the front, so the topmost superclass comes
			// first and clazz's own fields come last.
			fields.addAll(0, declared);
		}
		return fields;
	}
}
