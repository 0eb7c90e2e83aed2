// Stand-in for Minecraft 1.21.1's DataWriter (net.minecraft.data.DataWriter): where data providers put the files
// they generate.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

@FunctionalInterface
public interface class_7403 {
    /** write: stores the bytes as the file at path (an absolute path under the generator's output folder). */
    void method_44123(Path path, byte[] data) throws IOException;
}
