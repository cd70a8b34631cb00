/*
 * Holds mutable pack metadata (size, object id, flags and modification time) for a PackRepository.
 * It answers the PackDescriptionBase queries from those fields, except isGcPack, which asks the
 * repository's source instead.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.lib.ObjectId;

/**
 * 包描述器数据源
 */
public class PackSourceDescriptor extends PackDescriptionBase {

    /**
     * 包描述器数据库
     */
    public final PackRepository repository;

    /**
     * 包描述器大小
     */
    public long size;

    /**
     * 包描述器对象id
     */
    public ObjectId objectId;

    /**
     * 包描述器标识
     */
    public int flags;

    /**
     * 上次修改时间
     */
    public long lastModified;

    /**
     * 包描述器数据源构造函数
     *
     * @param repository 包描述器数据库
     */
    public PackSourceDescriptor(PackRepository repository) {
        this.repository = repository;
    }

    /**
     * 获取包描述器类型标识
     */
    @Override
    public int getFlags() {
        return flags;
    }

    /**
     * 获取包描述器对象id
     */
    @Override
    public ObjectId getObjectId() {
        return objectId;
    }

    /**
     * 是否是GC包描述器
     */
    @Override
    public boolean isGcPack() {
        // GC, GC_REST and GC_TXN count as GC packs; every other PackSource returns false.
        DfsObjDatabase.PackSource type = repository.getSource().getPackSource();
        switch (type) {
            case GC:
            case GC_REST:
            case GC_TXN:
                return true;
            default:
                return false;
        }
    }

    /**
     * 获取包描述大小
     */
    @Override
    public int getSize() {
        // Clamps the long size to int, e.g. a size of 3,000,000,000 reports 2,147,483,647 instead
        // of wrapping to a negative number.
        return (int) Math.min(size, Integer.MAX_VALUE);
    }
}
