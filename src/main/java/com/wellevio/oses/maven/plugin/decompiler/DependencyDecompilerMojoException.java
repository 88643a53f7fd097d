package com.wellevio.oses.maven.plugin.decompiler;

import org.apache.maven.plugin.MojoExecutionException;

/**
 * This class represents an exception that is thrown in DependencyDecompilerMojo.
 */
public class DependencyDecompilerMojoException extends MojoExecutionException {

    /**
     * As a MojoExecutionException, Maven reports this as a build execution failure.
     */
    public DependencyDecompilerMojoException(String message, Exception e) {
        super(message, e);
    }

}
