package com.wellevio.oses.maven.plugin.decompiler;

/**
 * This class record statistics about a decompilation job.
 */
public class DecompilationStatistics {

    private Integer decompiledClasses;

    private Integer decompilationErrors;

    public DecompilationStatistics() {
        decompiledClasses = 0;
        decompilationErrors = 0;
    }

    public void recordDecompiledClass() {
        decompiledClasses++;
    }

    /**
     * Adds one error per call and leaves the class count unchanged.
     */
    public void recordDecompiledErrors() {
        decompilationErrors++;
    }

    public Integer getDecompiledClasses() {
        return decompiledClasses;
    }

    public Integer getDecompilationErrors() {
        return decompilationErrors;
    }
}
