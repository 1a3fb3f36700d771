import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * Build-time step: kotlin-maven-plugin runs the unshaded kotlin-compiler (com.intellij.*), but the published
 * kotlin-parcelize-compiler is built for kotlin-compiler-embeddable, whose IntelliJ classes live under
 * org.jetbrains.kotlin.com.intellij.*; its checkers then fail with NoClassDefFoundError. This copies the jar with
 * that prefix taken back out of every class file's constant pool and of the service files.
 * Arguments: input jar, output jar.
 */
public class UnshadeKotlinPlugin {
  static final String SLASH = "org/jetbrains/kotlin/com/intellij/", DOT = "org.jetbrains.kotlin.com.intellij.";

  public static void main(String[] args) throws IOException {
    new File(args[1]).getAbsoluteFile().getParentFile().mkdirs();
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        String name = e.getName().replace(SLASH, "com/intellij/");
        if (name.endsWith(".class")) data = rewriteClass(data);
        else if (name.startsWith("META-INF/services/")) data = new String(data, StandardCharsets.UTF_8).replace(DOT, "com.intellij.").getBytes(StandardCharsets.UTF_8);
        out.putNextEntry(new ZipEntry(name));
        out.write(data);
      }
    }
  }

  static byte[] rewriteClass(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());      // magic
    out.writeInt(in.readInt());      // minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: out.writeUTF(in.readUTF().replace(SLASH, "com/intellij/").replace(DOT, "com.intellij.")); break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    out.write(in.readAllBytes());   // the rest refers to the pool by index only
    return buf.toByteArray();
  }
}
