package com.fenberix.yaya.network.tlv2;

import static org.junit.Assert.assertTrue;

import com.fenberix.yaya.AppRunner;
import com.fenberix.yaya.constant.ByteMapping;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The signal classes the program registers (every class named by a class that calls
 * addTypeMetaCache, read from the compiled classes) must carry unique @TlvMsg ids (but for a
 * notify and a reply that are two views of one message), and the reply
 * of an ESB request body XxxReq must be XxxResp on the module ByteMapping gives and the request's
 * msgCode plus one.
 */
@RunWith(AppRunner.class)
public class TlvMsgIdsTest {

	@Test
	public void registeredIdsAreUniqueAndRepliesFollowTheirRequests() throws Exception {
		String self = TlvMsg.class.getName().replace('.', '/') + ".class";
		String path = new File(TlvMsg.class.getClassLoader().getResource(self).toURI()).getPath();
		File root = new File(path.substring(0, path.length() - self.length()));
		Set<String> registered = new TreeSet<String>();
		try (Stream<Path> paths = Files.walk(root.toPath())) {
			for (Path p : paths.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
				registered.addAll(registeredBy(p.toFile()));
			}
		}
		List<String> faults = new ArrayList<String>();
		Map<Long, String> byId = new HashMap<Long, String>();
		for (String name : registered) {
			Class<?> c = Class.forName(name, false, getClass().getClassLoader());
			TlvMsg msg = c.getAnnotation(TlvMsg.class);
			if (msg == null) {
				continue;
			}
			String other = byId.put(((msg.moduleId() & 0xffL) << 32) | msg.msgCode(), name);
			if (other != null && !sameMessage(other, name)) {
				faults.add("same id " + msg.moduleId() + "/" + msg.msgCode() + ": " + other + ", " + name);
			}
			if (name.endsWith("Resp")) {
				checkReply(c, msg, faults);
			}
		}
		// Only the classes that compile are scanned; once TlvUtil is among them its registrations must be seen.
		assertTrue(!new File(root, "com/fenberix/yaya/network/tlv2/TlvUtil.class").exists() || registered.size() > 100);
		assertTrue(faults.toString(), faults.isEmpty());
	}

	/**
	 * Two views of one message: XNotify and XResp of the same stem (ProxyStatusNotify carries the
	 * sessions ProxyStatusResp leaves out; the store decodes the one registered last).
	 */
	private static boolean sameMessage(String a, String b) {
		return a.replaceAll("(Notify|Resp)$", "").equals(b.replaceAll("(Notify|Resp)$", ""))
				&& (a.endsWith("Notify") ? b.endsWith("Resp") : a.endsWith("Resp") && b.endsWith("Notify"));
	}

	private static void checkReply(Class<?> resp, TlvMsg msg, List<String> faults) throws Exception {
		Class<?> req;
		try {
			req = Class.forName(resp.getName().replaceAll("Resp$", "Req"), false, resp.getClassLoader());
			req.getConstructor();
			req.getField("moduleId");
			req.getField("msgCode");
		} catch (ReflectiveOperationException e) {
			return; // no ESB request body of that name
		}
		Object body = req.getConstructor().newInstance();
		int module = req.getField("moduleId").getInt(body);
		int code = req.getField("msgCode").getInt(body);
		if (ByteMapping.lookupByte(module) != msg.moduleId() || !plusOne(code, msg.msgCode())) {
			faults.add(req.getSimpleName() + " " + Integer.toHexString(module) + "/" + Integer.toHexString(code)
					+ " -> " + resp.getSimpleName() + " " + Integer.toHexString(msg.moduleId() & 0xff) + "/"
					+ Integer.toHexString(msg.msgCode()));
		}
	}

	/** The codes are written as decimal digits in hex (0x239 -> 0x240), so either reading counts. */
	private static boolean plusOne(int req, int resp) {
		String digits = Integer.toHexString(req);
		return resp == req + 1 || (digits.matches("[0-9]+")
				&& Integer.toHexString(resp).equals(String.valueOf(Long.parseLong(digits) + 1)));
	}

	/** The classes named in the constant pool of a class that calls addTypeMetaCache. */
	private static List<String> registeredBy(File classFile) throws Exception {
		try (DataInputStream in = new DataInputStream(new FileInputStream(classFile))) {
			in.skipBytes(8);
			int count = in.readUnsignedShort();
			String[] utf = new String[count];
			int[] classIdx = new int[count], natName = new int[count], refNat = new int[count];
			for (int i = 1; i < count; i++) {
				int tag = in.readUnsignedByte();
				switch (tag) {
				case 1: utf[i] = in.readUTF(); break;
				case 7: classIdx[i] = in.readUnsignedShort(); break;
				case 9: case 10: case 11: in.readUnsignedShort(); refNat[i] = in.readUnsignedShort(); break;
				case 12: natName[i] = in.readUnsignedShort(); in.readUnsignedShort(); break;
				case 3: case 4: case 17: case 18: in.readInt(); break;
				case 5: case 6: in.readLong(); i++; break;
				case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
				default: in.readUnsignedShort(); break; // 8, 16, 19, 20
				}
			}
			boolean registers = false;
			for (int i = 1; i < count; i++) {
				registers |= refNat[i] != 0 && "addTypeMetaCache".equals(utf[natName[refNat[i]]]);
			}
			List<String> names = new ArrayList<String>();
			for (int i = 1; registers && i < count; i++) {
				if (classIdx[i] != 0 && !utf[classIdx[i]].startsWith("[")) {
					names.add(utf[classIdx[i]].replace('/', '.'));
				}
			}
			return names;
		}
	}
}
