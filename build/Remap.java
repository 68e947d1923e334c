// Build tool: rewrites the Kotlin Android Extensions compiler plugin, which is built for
// kotlin-compiler-embeddable, to name the plain compiler's com/intellij classes.
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites a jar in one pass, entry by entry, keeping the entry order.
 */
public class Remap {
    public static void main(String[] args) throws IOException {
        // Renames only internal names under org/jetbrains/kotlin/com/intellij/ by dropping the
        // org/jetbrains/kotlin/ prefix, so org/jetbrains/kotlin/com/intellij/a/B becomes
        // com/intellij/a/B; all other names pass through.
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                return name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        // args[0] is the jar read, args[1] the jar written.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags 0: renaming changes no code, so the frames and max sizes read in are
                    // copied rather than recomputed.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // A fresh entry, so sizes and CRC recorded for the old bytes don't carry over to
                // the rewritten ones.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
            }
        }
    }
}
