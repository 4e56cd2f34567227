// Stand-in for emoji2's MetadataRepoLoaderCallback.
package loader;

public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
