package com.wellevio.oses.maven.plugin.decompiler;

import java.io.IOException;
import java.nio.file.Path;

/**
 * This interface for a jar decompiler.
 */
public interface JarDecompiler {

    /**
     * Decompiles a given jar and returns a DecompilationStatistics object describing the results.
     *
     * @return statistics for decompilation
     */
    DecompilationStatistics decompileJar(Path jar, Path outputDir) throws IOException;
}
