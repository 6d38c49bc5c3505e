package unnamed;

/**
 * 一个通用的服务信息定义
 */
public class ServiceInfo {
   public String serviceName; // 服务名称
   public Class<?> interfaceType; // 服务接口类型
   public Class<?> implType; // 服务的实现
   public String alias; // 服务的别名
   public int priority; // 优先级
}
