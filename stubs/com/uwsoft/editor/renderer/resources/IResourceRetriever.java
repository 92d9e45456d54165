package com.uwsoft.editor.renderer.resources;

/** Stand-in for the Overlap2D libGDX runtime (no registry serves it): where a scene's resources come from; no scene files exist, so it holds none. */
public interface IResourceRetriever {
}
