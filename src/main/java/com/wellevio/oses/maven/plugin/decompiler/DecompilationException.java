package com.wellevio.oses.maven.plugin.decompiler;

import java.nio.file.Path;

/**
 * This class represents an exception that is thrown if decompilation fails.
 */
public class DecompilationException extends Exception {

    private final Path faultyFile;

    public DecompilationException(Throwable e) {
        super(e);
        // Stays null when built without a path, so callers of getFaultyFile must handle null.
        faultyFile = null;
    }

    public DecompilationException(Throwable e, Path faultyFile) {
        super(e);
        this.faultyFile = faultyFile;
    }

    public Path getFaultyFile() {
        return faultyFile;
    }
}
