/*
 * Rewrites compiled class files in place: main walks every directory argument for .class files,
 * and alias parses each one into an ASM tree, appends forwarding methods and writes the file back
 * only when at least one method was added. The set of name plus descriptor keys is filled from all
 * declared methods before any alias is made, so an alias that already exists, whether from an
 * earlier run or from a declared method, is skipped, which is how reruns add nothing.
 */
package build;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Build step: for every non-private, non-bridge method whose JVM name holds '-', adds a method of the same
 * descriptor named with '_' that calls the original, so Java sources can call Kotlin's mangled names.
 * Usage: MangleAlias classesDir...  (idempotent)
 */
public final class MangleAlias {
    public static void main(String[] args) throws IOException {
        int aliases = 0, classes = 0;
        for (String dir : args) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(Path.of(dir))) {
                files = s.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                int n = alias(file);
                if (n > 0) { aliases += n; classes++; }
            }
        }
        System.out.println("mangle-alias: " + aliases + " aliases in " + classes + " classes");
    }

    private static int alias(Path file) throws IOException {
        ClassNode cn = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(cn, 0);
        boolean isInterface = (cn.access & Opcodes.ACC_INTERFACE) != 0;
        // The low 16 bits of an ASM class version hold the major number; interfaces below Java 8
        // (major 52) cannot carry method bodies, so they get no aliases.
        if (isInterface && (cn.version & 0xFFFF) < Opcodes.V1_8) return 0;
        Set<String> existing = new HashSet<>();
        for (MethodNode m : cn.methods) existing.add(m.name + m.desc);
        List<MethodNode> added = new ArrayList<>();
        for (MethodNode m : cn.methods) {
            if (!m.name.contains("-") || (m.access & (Opcodes.ACC_PRIVATE | Opcodes.ACC_BRIDGE)) != 0) continue;
            String name = m.name.replace('-', '_');
            // add returns false for a key already taken, and a successful add reserves the alias,
            // so two mangled names mapping to one alias yield only the first.
            if (!existing.add(name + m.desc)) continue;
            boolean isStatic = (m.access & Opcodes.ACC_STATIC) != 0;
            // Only public, protected and static carry over, so abstract is dropped and an
            // interface alias becomes a default method, which must be public.
            int access = (m.access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED | Opcodes.ACC_STATIC)) | (isInterface && !isStatic ? Opcodes.ACC_PUBLIC : 0);
            MethodNode a = new MethodNode(access, name, m.desc, m.signature,
                    m.exceptions == null ? null : m.exceptions.toArray(new String[0]));
            // slot is the local index: 0 holds this for instance methods, and long or double take
            // two slots, so static (int, long, Object) loads slots 0, 1 and 3.
            int slot = 0;
            if (!isStatic) { a.visitVarInsn(Opcodes.ALOAD, 0); slot = 1; }
            for (Type t : Type.getArgumentTypes(m.desc)) { a.visitVarInsn(t.getOpcode(Opcodes.ILOAD), slot); slot += t.getSize(); }
            int op = isStatic ? Opcodes.INVOKESTATIC : isInterface ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
            a.visitMethodInsn(op, cn.name, m.name, m.desc, isInterface);
            a.visitInsn(Type.getReturnType(m.desc).getOpcode(Opcodes.IRETURN));
            a.visitMaxs(0, 0);
            added.add(a);
        }
        if (added.isEmpty()) return 0;
        cn.methods.addAll(added);
        // The new bodies have no branches and need no stack map frames, so computing only max
        // stack and locals is enough.
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cn.accept(cw);
        Files.write(file, cw.toByteArray());
        return added.size();
    }
}
