package unnamed;

/** Owner of a VisibleFileFilter: a cache of file listings. */
public class FileCache {}
