// 代替 Luban 的 CompressionPredicate：返回 true 的路径才压缩
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
